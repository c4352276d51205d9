/*
 * Holds one account's id, number, creation and open times, an int state with its name, a double
 * balance and the owner's user id.
 */
package com.cymeto.publicmodule.bean;

public class UserAccount {
    public String account_id;
    public String account_no;
    public String creat_time;
    public int state;
    public String state_name;
    public String open_time;
    public double banlance;
    public int user_id;

}
