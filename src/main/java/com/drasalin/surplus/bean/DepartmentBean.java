/*
 * Department with an int id and a name.
 */
package com.drasalin.surplus.bean;

/**
 * 科室
 */
public class DepartmentBean {

    private int department_id;
    private String department_name;

    public int getDepartment_id() {
        return department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }
}
