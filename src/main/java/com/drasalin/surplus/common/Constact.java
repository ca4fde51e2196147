/*
 * Holds the app's shared constants: a server base address, relative endpoint paths, preference key
 * names and refresh-event names. A request address is built by joining base with one path, as
 * InformationFragment does with Constact.base + Constact.getConsults. A stored user value is read
 * by passing a SharedPrefer key to SharedPreferenceUtils, as ClassificationFragment does with
 * seqid. Every member is static, so values are read without creating an instance. Only base is not
 * final, which makes it the one value code can reassign at runtime.
 */
package com.drasalin.surplus.common;

/**
 * Holds only static members, and the nested classes group constants by use so call sites read as
 * Constact.SharedPrefer.seqid or Constact.BroatCastResfresh.payResult.
 */
public class Constact {
    /**
     * Because this field is not final, it is not a compile-time constant and is read afresh at
     * every concatenation, so a request built after a reassignment goes to the new server. It ends
     * in a slash and the paths below start without one, so base + path gives a single separator;
     * for example, base + getConsults ends in /consult/getConsults.do.
     */
    public static String base = "http://203.0.113.10/disshop_app/";        //正式路径
    public static final String clear_web_jpg = "ydsc168";
    /**
     * A complete address starting with a scheme, unlike the relative paths below, so it is used as
     * it stands and not appended to base.
     */
    public static final String web_dashi = "http://10.10.81.15:9092/disshop_front";

    /**
     * From here on each value is a path relative to base with no leading slash: the server module
     * comes before the slash, and the action name ending in .do comes after it.
     */
    public static final String get_code = "user/getCode.do";//获取验证码
    /**
     * Domestic and overseas code endpoints come in pairs (get_code/get_codeAbroad,
     * getPicCode/getPicCodeAbroad, checkCode/checkYzmAbroad), and the All variants further down
     * sit beside them as a third form.
     */
    public static final String get_codeAbroad = "user/getCodeAbroad.do";//获取国外验证码
    public static final String register = "user/register.do";//注册
    public static final String get_login = "user/login.do";//登录
    public static final String getPicCode="user/getPicCode.do";//获取图形验证码
    public static final String getPicCodeAbroad="user/getPicCodeAbroad.do";//获取国外图形验证码
    public static final String checkCode="sundry/checkYzm.do";//验证验证码
    public static final String checkYzmAbroad="sundry/checkYzmAbroad.do";//验证海外验证码
    public static final String updateUserInfo = "user/updateUserInfo.do";//修改用户资料
    public static final String deleteBankCard="user/deleteBankCard.do";//删除银行卡
    public static final String addshipaddress="user/addshipaddress.do";//添加地址
    public static final String getServicePhone="sundry/getServicePhone.do";//获取客服
    public static final String getActivity="sundry/getActivity.do";//获取活动列表

    /**
     * In this group the field names speak of news while the server paths say msg, so trace a call
     * by the path value rather than by the field name.
     */
    public static final String getPushNewsList="message/getMsgModuleList.do";//获取消息列表
    public static final String getUnreadNewsNum="message/getUnreadMsgsCount.do";//获取消息未读数量
    public static final String setAllNewsReaded="message/batchInsertAlreadyMsgs.do";//全部已读
    public static final String setSingleNewsReaded="message/setAlreadyReadMsg.do";//单个已读
    public static final String deletePushNews="message/deleteReadMsg.do";//删除点推送通知
    public static final String messageModule = "sundry/messageModule.do";

    public static final String threeLogin = "userAuth/login.do";//第三方登录
    public static final String checkYzmAll="sundry/checkYzmAll.do";//验证通用验证码
    public static final String bindphone = "user/bindphone.do";
    public static final String uploadCommentImg = "sundry/uploadCommentImg.do";//上传评论图片
    public static final String uploadHeadImg = "user/uploadHeadImg.do";
    public static final String updatephone = "user/updatephone.do";
    public static final String getGoodslike = "goods/getGoodslike.do";//猜你喜欢
    public static final String getPicCodeAll="user/getPicCodeAll.do";               //通用获取图形验证码（国内国外分不同格式返回）
    public static final String getCodeAll="user/getCodeAll.do";//通用获取验证码（国内国外分不同格式返回）
    public static final String getConsultTypeList="consult/getConsultTypeList.do";                 //获取资讯一级分类
    public static final String getConsults="consult/getConsults.do";                               //获取资讯列表
    public static final String doRediect="consult/doRediect.do";                                 //阅读量+1接口
    public static final String getOrderBygather = "pay/getOrderBygather.do";                         //医生拼团获取订单集合

    public static final String getMenu="sundry/getmenu.do";//获取一级菜单
    public static final String getCateGroup="goods/getCateGroup.do";//获取拼团
    public static final String getCateGroupByDg="goods/getCateGroupByDg.do";//获取独购
    public static final String getCuiYunInfo = "goods/getNewCateGroup.do";//获取催孕独购/药品
    /**
     * The Dg suffix pairs getSecondaryDg with getCateGroupByDg the same way getSecondary pairs
     * with getCateGroup; both carry the same comment, so the path is what tells them apart.
     */
    public static final String getSecondary="goods/getSecondary.do";//获取二级菜单
    public static final String getSecondaryDg="goods/getSecondaryDg.do";//获取二级菜单
    public static final String getGoodsBySec="goods/getGoodsBySec.do";//查询二级菜单下的商品
    public static final String getGoodsById="goods/getGoodsById.do";//根据商品id获取商品信息
    public static final String getRebateByMonth="pay/getRebateByMonth.do";  //按月获取返利接口
    public static final String totalRebate="pay/totalRebate.do";  //总收益接口
    public static final String getGoodsComment="sundry/getGoodsComment.do";//获取商品评论 传商品id
    public static final String getDoctorList="goods/getDoctorByGoodId.do";//根据goodid获取医生列表 传商品id
    public static final String getVipTequan="sundry/getPrivilege.do";  //查询vip特权 根据用户
    public static final String getOrders="pay/getorder.do"; //获取已有订单
    public static final String getSuperiorUserInfo="sundry/getSuperiorUserInfo.do";   //取上级用户信息接口
    public static final String getSuperior="sundry/getSuperior.do";    //取上级用户   id阶级
    public static final String deleteOrders="pay/delGaOrder.do";  //删除订单
    public static final String getMemberLv="user/getMemberLv.do";  //获取会员等级
    public static final String getDefaultUserInfo="user/getDefaultUserInfo.do"; //获取默认用户信息
    public static final String addInviteCode="user/addInviteCode.do";    //添加推荐码
    public static final String feedback="sundry/feedback.do";    //添加意见反馈
    public static final String getRebateInfo="sundry/getRebateInfo.do"; //获取返利信息
    public static final String getHotGoods="goods/getHotGoods.do";    //获取热销商品
    public static final String getTjGoods="goods/getTjGoods.do"; //获取促销商品  促销列表
    public static final String editloginPwd="user/editloginPwd.do";//登陆密码修改
    public static final String getMemberAdd="user/getMemberAdd.do"; //获取收货地址
    public static final String resetloginPwd="user/resetloginPwd.do"; //重置登陆密码
    public static final String setDefaultBankCard="user/setDefaultBankCard.do";  //设置银行卡为默认
    public static final String modifyshipaddress="user/modifyshipaddress.do";  //修改收货地址
    public static final String delAddress="user/delAddress.do"; //删除收货地址
    public static final String editBalancePwd="user/editBalancePwd.do";  //修改余额支付密码 老密码
    public static final String setBalancePwd="user/setBalancePwd.do"; //初始话支付密码
    public static final String resetbalancePwd="user/resetbalancePwd.do"; //重置支付密码
    public static final String recharge="pay/recharge.do"; //充值信息
    public static final String refund="pay/refund.do";   //退款申请
    public static final String withDraw = "pay/withDraw.do";
    public static final String walletDetail = "pay/walletDetail.do";
    public static final String blindBankCard="user/blindBankCard.do"; //绑定用户银行卡信息
    public static final String getBankCardByUser="user/getBankCardByUser.do"; //通过用户id获取绑定银行卡信息
    public static final String defaultaddress="user/defaultaddress.do"; //取默认收货地址
    /**
     * Field name and path often differ, as here (getVIPLevel sends getMemberLvByUserid) and in
     * getVipTequan, getOrders, creatOrders, getOrderState, getMedicalList, cancelFavorite and
     * payWechatDai, so search by the value when matching a server log to code.
     */
    public static final String getVIPLevel="user/getMemberLvByUserid.do"; //取用户 vip等级
    /**
     * The two third-party payments live under their own server modules, alipay and wxpay, while
     * balance payment (walletPay) stays under pay.
     */
    public static final String payAli="alipay/aliapp.do"; //商品购买支付宝支付
    public static final String payWX="wxpay/wxapp.do";
    public static final String getShoppingCar="pay/getShoppingCar.do";  //获取购物车
    public static final String addShoppingCar="pay//addShoppingCar.do";    //添加购物车
    public static final String deleteShoppingCar="pay/deleteShoppingCar.do";   //删除购物车
    public static final String updateShoppingCar="pay/updateShoppingCar.do";   //修改购物车
    public static final String getShoppingListInfo="pay/getShoppingListInfo.do";   //获取购物车列表
    public static final String walletPay="pay/walletPay.do";    //余额支付
    public static final String preMakeOrder="pay/preMakeOrder.do";  //生成支付
    public static final String creatOrders = "pay/makeOrder.do";    //订单生成
    public static final String getOrderState = "pay/getOrderInfo.do";    //查询订单状态
    public static final String takeover="pay/takeover.do";
    public static final String buyNow="pay/buynow.do";   //立即购买生成订单
    public static final String getAdv="sundry/getAdv.do";   //获取轮播图
    public static final String addfavorite="sundry/addfavorite.do";   //加入足迹
    public static final String getMasterCards="pay/getMasterCards.do";   //查询商品卡
    public static final String offlineConsume="sundry/offline_consume.do";   //商品扫码支付
    public static final String cancelFavorite="sundry/delFavorite.do";   //批量删除足迹
    public static final String searchExpress="sundry/searchExpress.do";     //快递查询
    public static final String searchFavorite="sundry/searchFavorite.do";  //搜索足迹
    public static final String getMedicalList="medical/getMedicalCard.do";      //查询医疗卡列表
    public static final String getMedicalCard="medical/getMedicalCardByMemberIdAndBranchOrder.do";      //查询医疗卡
    public static final String addMedicalCard="medical/addMedicalCard.do";       //添加/修改医疗卡
    public static final String editMedicalInfo="medical/editOrDelMedicalCard.do";       //删除会员医疗卡
    public static final String payWechatDai="pay/scanedHelpPay.do";        //扫码微信代付
    public static final String getMedicalByBranch="medical/getMedicalCardDetail.do";
    public static final String deleteFavorite="sundry/deleteFavorite.do";  //删除用户足迹
    public static final String getversion = "sundry/getversion.do";

    public static final String publishComment = "sundry/publishComment.do";
    /**
     * NEWS_STATE_UNREAD is 0 and NEWS_STATE_READED is 1, so a read flag can be compared against
     * these names instead of bare numbers.
     */
    public final static class Constants
    {
        public static final int NEWS_STATE_UNREAD = 0;
        public static final int NEWS_STATE_READED = 1;
        public static final int VISIBLE_STATE = 8;
    }
    /**
     * Key names under which user values are stored. For example,
     * SharedPreferenceUtils.getFromSharedPreference(mContext, Constact.SharedPrefer.seqid) reads
     * one back. The stored key is the string value, not the field name (isStart is stored as
     * is_start, REGISTER_ID as registerId). Changing a value therefore leaves data already saved
     * on a device under the old key, where it is no longer found.
     */
    public final static class SharedPrefer {
        public static final String IP = "ip_config";
        public static final String user_name = "user_name";
        public static final String user_password = "user_password";
        public static final String isopen = "isopen";
        public static final String seqid = "seqid";
        public static final String invite_code = "invite_code";
        public static final String total_fee = "total_fee";
        public static final String rebate = "rebate";
        public static final String gender="gender";
        public static final String nickname="nickname";
        public static final String phone="phone";
        public static final String birthday="birthday";
        public static final String isStart = "is_start";
        public static final String disabled_state = "disabled_state";
        public static final String level_state = "level_state";
        public static final String head_url = "head_url";
        public static final String SEARCH_HISTORY = "SEARCH_HISTORY";
        public static final String level = "level";
        public static final String balance_pwd = "balance_pwd";
        public static final String get_balance_pwd = "get_balance_pwd";
        public static final String member_phone = "member_phone";
        public static final String other_invite_code = "other_invite_code";
        public static final String member_discount = "member_discount";
        public static final String is_invite = "is_invite";
        public static final String qr_url = "qr_url";
        public static final String member_pwd = "member_pwd";
        public static final String REGISTER_ID = "registerId";
        public static final String member_id = "member_id";
        public static final String member_code = "member_code";


    }
    /**
     * String names for refresh and result events. A sender and every listener must use identical
     * strings, so both sides should refer to these fields rather than retyping the text.
     */
    public final static class BroatCastResfresh
    {
        public static final String refresh_shop = "refresh_shop";               //商城
        public static final String refresh_personal = "refresh_personal";        //个人
        /**
         * This value is camel case (refreshNewsNum) unlike most of its neighbours, so any literal
         * written elsewhere has to match it exactly.
         */
        public static final String refresh_news_num = "refreshNewsNum";         //红点数量
        public static final String refresh_hot_activity = "refresh_shop";        //热门活动
        public static final String refresh_wallet = "refresh_wallet";            //钱包
        public static final String refresh_commodity_detail = "refresh_commodity_detail";           //商品详情 刷新
        public static final String refresh_default_adress = "refresh_default_adress";           //默认 收货地址 刷新
        public static final String refresh_adress = "refresh_adress";           //收货地址 更新
        public static final String refresh_bank = "refresh_bank";           //绑定银行卡刷新
        public static final String refresh_order = "refresh_order";           //绑定订单刷新

        public static final String gone_news_num = "goneNewsNum";               //隐藏红点数量
        public static final String payResult = "payresult";                     //支付成功
        public static final String ADDSUCCESS="addSuccess";
        public static final String ERRORMSG="errorMsg";
        public static final String commitMcardAction="commitMcardAction";
    }

}
