/*
 * Holds one shared cash balance and the listeners that follow it. refreshAccount fetches the
 * balance from the server and stores it through setCashBalance, which is the only place here that
 * changes the balance. setCashBalance calls every registered listener in turn, on the caller's
 * thread. Listeners add and remove themselves, and the copy-on-write list lets a listener remove
 * itself during a notification without breaking the loop.
 */
package account;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import common.LogUtil;

/**
 * The user's account: the cash balance, refreshed from the server, and the screens listening to
 * it. account.UserAccount callers use it too.
 */
public class AccountManager {

    /**
     * Of these callbacks, setCashBalance calls only updateAccountInfo; a listener must still
     * implement all four.
     */
    public interface AccountListener {
        void accountStateChange();

        void addMoneyListener();

        void updateAccountInfo();

        void updatePublicMsg();
    }

    private static final AccountManager INSTANCE = new AccountManager();
    /**
     * Iteration in setCashBalance walks a snapshot, so a listener added or removed during a
     * notification counts from the next change.
     */
    private final List<AccountListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Stays 0.0 until the first setCashBalance call.
     */
    private double cashBalance;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public double getCashBalance() {
        return cashBalance;
    }

    /**
     * Stores the balance and tells every listener.
     */
    public void setCashBalance(double cashBalance) {
        this.cashBalance = cashBalance;
        for (AccountListener listener : listeners) {
            listener.updateAccountInfo();
        }
    }

    public void addListener(AccountListener listener) {
        // A second registration of the same listener is ignored, so it hears each change once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AccountListener listener) {
        listeners.remove(listener);
    }

    /**
     * Asks the server for the balance; onDone, when given, runs after a code-1 answer is stored.
     */
    public void refreshAccount(Runnable onDone) {
        RetrofitHttpManager.post("http://api.example/user/account").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Any other code leaves the balance unchanged, and onDone does not run.
                    if (object.optInt("code") == 1) {
                        // optDouble gives NaN when cash_balance is missing, and that NaN is stored
                        // and sent to every listener.
                        setCashBalance(object.getJSONObject("data").optDouble("cash_balance"));
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                } catch (Exception e) {
                    // A malformed body, a missing data object, or an exception thrown by a
                    // listener or by onDone ends here; it is only logged.
                    LogUtil.e("AccountManager", "refreshAccount " + e.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtil.e("AccountManager", "refreshAccount " + e.getMessage());
            }
        });
    }
}
