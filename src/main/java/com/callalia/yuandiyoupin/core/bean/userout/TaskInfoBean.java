/*
 * Holds one task's name, its have_num and total_num counts and two further texts, all as strings.
 * A progress ratio such as 3 of 5 needs both counts parsed first.
 */
package com.callalia.yuandiyoupin.core.bean.userout;

public class TaskInfoBean {
    private String task_name;
    private String have_num;
    private String total_num;
    private String task_account;
    private String task_distribe;

    public String getTask_name() {
        return task_name;
    }

    public String getHave_num() {
        return have_num;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getTask_account() {
        return task_account;
    }

    public String getTask_distribe() {
        return task_distribe;
    }
}
