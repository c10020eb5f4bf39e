/*
 * Robolectric test in which the owner opens the agents screen, taps add, fills the form's six
 * fields and submits, then accepts the confirmation. After idling it lays out the list and expects
 * the new username, in parentheses, in the screen text.
 */
package com.fentenor.superstore.fragment.salesagent;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The owner adds a sales agent; the server keeps it and the agents list shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class SalesAgentsFragmentTest {
    @Test
    public void addedAgentIsListed() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            StockSession.open(main, 57, 2);
            // The add button is on the screen now on top, which must be the agents list.
            StockSession.top(main).findViewById(R.id.addAgent).performClick();
            StockSession.idle(1);
            // The form is looked up again after idling, since the add click puts a new screen on
            // top.
            View form = StockSession.top(main);
            ((EditText) form.findViewById(R.id.et_agent_name)).setText("Rosa");
            ((EditText) form.findViewById(R.id.et_agent_lname)).setText("Santos");
            ((EditText) form.findViewById(R.id.et_agent_email)).setText("rosa@demo.test");
            ((EditText) form.findViewById(R.id.et_agent_username)).setText("rosa");
            ((EditText) form.findViewById(R.id.et_agent_password)).setText("Rosa@2026pass");
            ((EditText) form.findViewById(R.id.et_agent_password_confirm)).setText("Rosa@2026pass");
            // Both password fields hold the same value before submitting.
            form.findViewById(R.id.bSubmit).performClick();
            StockSession.idle(3);
            StockSession.confirm();
            StockSession.idle(3);

            // The list is laid out so the new row exists before the screen text is read.
            Ui.layout(StockSession.top(main).findViewById(R.id.recycler_view));
            String shown = StockSession.screen(main);
            // Matching "(rosa)" rather than the bare username ties the check to how the list shows
            // agents.
            assertTrue(shown, shown.contains("(rosa)"));
        }
    }
}
