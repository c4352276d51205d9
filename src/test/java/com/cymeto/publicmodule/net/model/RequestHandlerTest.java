/*
 * Sends requests through EasyHttp to a BusService and checks how each outcome reaches the
 * OnHttpListener: typed content on success, and a server refusal as an exception carrying its
 * message. An ended session arrives as TokenException and an account under cancellation as
 * CancelAccountException. A remembered answer stands in when the server is down, and the library's
 * error texts cover HTTP and network failures. setUp stores an open session id under session_id
 * before any request, and every helper waits until outcome is set by either callback.
 */
package com.cymeto.publicmodule.net.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.bean.CancelCheckOutRequest;
import com.cymeto.publicmodule.bean.CancelCheckOutResponse;
import com.cymeto.publicmodule.bean.GetUserAccountRequest;
import com.cymeto.publicmodule.bean.GetUserAccountResponse;
import com.cymeto.publicmodule.net.exception.CancelAccountException;
import com.cymeto.publicmodule.net.exception.TokenException;
import com.cymeto.utilscore.MkvUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.RequestUrl;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.BusService;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class RequestHandlerTest {
    /**
     * Holds either the success value or the failure exception; a test that makes two requests
     * clears it between them.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();
    private BusService server;
    private BusService.User user;
    private FragmentActivity owner;

    @Before
    public void setUp() throws Exception {
        server = BusService.start();
        user = server.addUser("13800000001", "secret123");
        // Opens a server session for the user and stores its id under session_id; the
        // ended-session test relies on this being the user's current session.
        MkvUtils.getInstance().encode("session_id", server.openSession(user.phone));
        // The activity is passed to EasyHttp as the owner of every request.
        owner = Robolectric.setupActivity(FragmentActivity.class);
    }

    private void getUserAccount() {
        GetUserAccountRequest request = new GetUserAccountRequest();
        // The request head is built from the get_user_account string resource.
        request.head = request.initHead(owner.getString(R.string.get_user_account));
        request.content = new GetUserAccountRequest.Content();
        EasyHttp.post(owner).api(request).request(new OnHttpListener<HttpResponse<GetUserAccountResponse>>() {
            @Override
            public void onSucceed(HttpResponse<GetUserAccountResponse> result) {
                // Stores only the unwrapped content, so tests can cast outcome straight to
                // GetUserAccountResponse.
                outcome.set(result.getContent());
            }

            @Override
            public void onFail(Exception e) {
                outcome.set(e);
            }
        });
        Wait.until(() -> outcome.get() != null);
    }

    /**
     * Issues a plain GET to an arbitrary URL. Success stores the whole HttpResponse, but the tests
     * that use it expect a failure.
     */
    private void get(String url) {
        EasyHttp.get(owner).api(new RequestUrl(url))
                .request(new OnHttpListener<HttpResponse<GetUserAccountResponse>>() {
                    @Override
                    public void onSucceed(HttpResponse<GetUserAccountResponse> result) {
                        outcome.set(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        outcome.set(e);
                    }
                });
        Wait.until(() -> outcome.get() != null);
    }

    @Test
    public void answerComesBackAsTheTypedContent() {
        getUserAccount();
        GetUserAccountResponse content = (GetUserAccountResponse) outcome.get();
        assertEquals(user.accounts.get(0).account_no, content.data.get(0).account_no);
        assertEquals(user.id, content.data.get(0).user_id);
    }

    @Test
    public void serverRefusalArrivesAsItsMessage() {
        CancelCheckOutRequest request = new CancelCheckOutRequest();
        request.head = request.initHead(owner.getString(R.string.cancel_check_out));
        request.content = new CancelCheckOutRequest.Content();
        EasyHttp.post(owner).api(request).request(new OnHttpListener<HttpResponse<CancelCheckOutResponse>>() {
            @Override
            public void onSucceed(HttpResponse<CancelCheckOutResponse> result) {
                outcome.set(result);
            }

            @Override
            public void onFail(Exception e) {
                outcome.set(e);
            }
        });
        Wait.until(() -> outcome.get() != null);
        // A cancel_check_out with nothing to withdraw is refused, and onFail receives an exception
        // whose message is the server's text.
        assertEquals("没有可撤销的退卡申请", ((Exception) outcome.get()).getMessage());
    }

    @Test
    public void endedSessionArrivesAsTokenException() {
        // Opening a second session for the same phone ends the one that setUp stored, so the next
        // request fails with TokenException.
        server.openSession(user.phone); // logged in on another device
        getUserAccount();
        assertTrue(outcome.get() instanceof TokenException);
    }

    @Test
    public void accountUnderCancellationArrivesAsCancelAccountException() {
        // A user flagged as cancelling is reported as a CancelAccountException, not as a generic
        // failure.
        user.cancelling = true;
        getUserAccount();
        assertTrue(outcome.get() instanceof CancelAccountException);
    }

    @Test
    public void anAnswerSeenBeforeStandsInWhenTheServerIsUnreachable() throws Exception {
        // The first request succeeds and its answer is kept; outcome is then cleared so that the
        // wait below needs a new callback.
        getUserAccount();
        outcome.set(null);
        // Restarted in finally so the server runs again even if the request throws.
        BusService.stop();
        try {
            getUserAccount();
        } finally {
            BusService.start();
        }
        // The second request still yields the first answer's account number although the server
        // could not be reached.
        assertEquals(user.accounts.get(0).account_no, ((GetUserAccountResponse) outcome.get()).data.get(0).account_no);
    }

    @Test
    public void aPageTheServerDoesNotHaveArrivesAsTheResponseErrorText() {
        get("https://127.0.0.1:7010/missing.txt");
        // A 404 is reported as the http_response_error text followed by the status in parentheses,
        // for example " (404)".
        assertEquals(owner.getString(R.string.http_response_error) + " (404)", ((Exception) outcome.get()).getMessage());
    }

    @Test
    public void noServerArrivesAsTheNetworkErrorText() {
        get("http://127.0.0.1:9/server_jx.txt");
        // No server listens on port 9 here, so the connection fails and the network error text is
        // reported without a status.
        assertEquals(owner.getString(R.string.http_network_error), ((Exception) outcome.get()).getMessage());
    }
}
