/*
 * Seeds the on-device MkvUtils store with what a finished login leaves: the phone and password, a
 * session id that the server itself opened, and UserInfo and UserAccount models copied from the
 * server's user and its first card account.
 */
package testing;

import com.cymeto.publicmodule.bean.UserAccount;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.utilscore.MkvUtils;

import standin.BusService;

/** Logs a stand-in user in on the device, as the login screen leaves it. */
public final class Session {
    private Session() {
    }

    public static void logIn(BusService server, BusService.User user) {
        MkvUtils.getInstance().encode("user_account", user.phone);
        MkvUtils.getInstance().encode("user_pwd", user.password);
        // openSession ends any earlier session of this phone on the server, so a session id stored
        // by an earlier logIn for the same user stops working.
        MkvUtils.getInstance().encode("session_id", server.openSession(user.phone));
        UserInfo info = new UserInfo();
        info.id = user.id;
        info.nick_name = user.nickName;
        info.remark = user.remark;
        MkvUtils.getInstance().putModel("model_user_info", info);
        UserAccount account = new UserAccount();
        // This needs at least one account, and only the first is copied; BusService.addUser always
        // opens one.
        account.account_id = user.accounts.get(0).account_id;
        account.account_no = user.accounts.get(0).account_no;
        account.banlance = user.accounts.get(0).banlance;
        account.state = user.accounts.get(0).state;
        MkvUtils.getInstance().putModel("model_user_account", account);
    }
}
