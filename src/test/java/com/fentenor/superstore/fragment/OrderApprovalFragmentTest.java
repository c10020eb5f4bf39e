/*
 * One Robolectric test with the keeper account. It posts order memo OM-9 with an empty
 * approval_status to vizsla/ordermemo_mobile, opens OrderApprovalFragment from lin_order_count,
 * and approves the first row with check_btn. It requires the success toast and approval_status
 * true on the server. It then taps rel_comment, builds the started CommentActivity from its
 * intent, posts a comment, and waits for it in husky/getconversationmobile.
 */
package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.activity.CommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** An order memo approver approves a memo from the dashboard's approval tile and comments on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class OrderApprovalFragmentTest {

    @Test
    public void approverApprovesAMemoAndComments() throws Exception {
        try (Session session = new Session()) {
            session.login("keeper", "keeper123");
            // The memo is posted between login and main(), before the approval list is opened.
            Ui.post(session.standIn.url + "vizsla/ordermemo_mobile", "{\"order_memo_id\":\"OM-9\",\"order_memo_number\":\"OM-0009\","
                    + "\"company_name\":\"Mang Tomas Grocery\",\"total_order_memo\":\"640.00\",\"approval_status\":\"\",\"status\":\"pending\","
                    + "\"terms_30\":0,\"terms_30up\":0,\"terms_60up\":0,\"terms_90up\":0}");
            Main2Activity main = session.main();
            RecyclerView list = Ui.open(main, R.id.lin_order_count, OrderApprovalFragment.class).requireView().findViewById(R.id.recyclerView);
            Ui.until(() -> Ui.shows(list, "Mang Tomas Grocery"));

            list.getChildAt(0).findViewById(R.id.check_btn).performClick();
            Ui.until(() -> "Approval update successful.".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(Ui.get(session.standIn.url + "vizsla/ordermemo_mobile?order_memo_id=OM-9").contains("\"approval_status\":\"true\""));

            // Waits until the list has at least one child view, so getChildAt(0) below finds a
            // row.
            Ui.until(() -> {
                Ui.layout(list);
                return list.getChildCount() > 0;
            });
            list.getChildAt(0).findViewById(R.id.rel_comment).performClick();
            // Robolectric records started activities rather than launching them. The intent is
            // therefore taken from shadowOf(main), and CommentActivity is built and set up from it
            // directly.
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());
            Activity comments = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
            ((EditText) comments.findViewById(R.id.et_comment)).setText("Approved, deliver Friday");
            comments.findViewById(R.id.btnPost).performClick();
            Ui.until(() -> Ui.get(session.standIn.url + "husky/getconversationmobile").contains("Approved, deliver Friday"));
        }
    }
}
