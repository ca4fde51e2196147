/*
 * Subclass of the JPush SDK's JCommonService that adds no members of its own.
 */
package com.drasalin.surplus.service;

import cn.jpush.android.service.JCommonService;

public class JPushCommonService extends JCommonService {
}
