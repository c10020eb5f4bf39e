/*
 * Logs in as the owner through Session, taps the main screen's chat button with Ui.open, and
 * checks that the WebView inside the PackSupportChat fragment last loaded a URL under the chat
 * widget's address.
 */
package com.fentenor.superstore.packsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's chat button opens the support chat, which loads the chat widget page. */
@RunWith(RobolectricTestRunner.class)
public class PackSupportChatTest {

    @Test
    public void chatButtonOpensTheSupportChat() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("owner", "owner123");
            WebView chat = Ui.open(main, R.id.btn_packchat, PackSupportChat.class).requireView().findViewById(R.id.webView);
            // The loaded URL is also the assertion message, so a failure shows the address the
            // WebView actually went to.
            assertTrue(String.valueOf(shadowOf(chat).getLastLoadedUrl()), shadowOf(chat).getLastLoadedUrl().startsWith("https://tawk.to/chat/"));
        }
    }
}
