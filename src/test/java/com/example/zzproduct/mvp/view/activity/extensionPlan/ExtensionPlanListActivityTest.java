/*
 * Exercises the design list screen: its paged list, pull-to-refresh, tag filter popups and share
 * poster. The @Before method launches the screen and waits for the first page and the first
 * category's title. The helpers open a popup by its button, tap chips by label and read back which
 * chips are drawn selected, and press the popup's clear or commit button. Filter results are
 * checked through the list size or through the empty hint, which names the committed tags joined
 * by commas.
 */
package com.example.zzproduct.mvp.view.activity.extensionPlan;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zzproduct.AppTestCase;
import com.example.zzproduct.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ExtensionPlanListActivityTest extends AppTestCase {
    ExtensionPlanListActivity a;
    RecyclerView list;

    @Before
    public void open() {
        a = launch(ExtensionPlanListActivity.class, new Intent());
        list = a.findViewById(R.id.rv_extension_plan);
        // The first page holds 5 items. "风格" in tv_tags_one shows that the tag categories have
        // loaded, which the popups need.
        await(() -> list.getAdapter().getItemCount() == 5 && text(R.id.tv_tags_one).equals("风格"));
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    String name(int i) {
        return ((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_extension_plan_name)).getText().toString();
    }

    /**
     * Reads the newest popup window from the shadow application, so it must run after the button
     * tap. It waits for the window to show and for its chips to be laid out before returning the
     * chip list.
     */
    RecyclerView popup(int button) {
        a.findViewById(button).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        RecyclerView rv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_type_select);
        await(() -> rv.getChildCount() > 0);
        return rv;
    }

    /** Taps the named chips, then returns the names of the chips drawn selected. */
    List<String> tap(RecyclerView rv, String... names) {
        // Each name clicks every attached child whose chip label matches; only rows currently
        // attached are searched.
        for (String n : names) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView t = rv.getChildAt(i).findViewById(R.id.tv_extension_plan_tag);
                if (t != null && t.getText().toString().equals(n)) rv.getChildAt(i).performClick();
            }
            // A tap redraws the chips. Waiting for the layout to settle stops the next lookup and
            // the colour read from seeing stale views.
            await(() -> !rv.isLayoutRequested());
        }
        await(() -> !rv.isLayoutRequested());
        List<String> on = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_extension_plan_tag);
            // Selected chips are told apart only by their red text colour.
            if (t != null && t.getCurrentTextColor() == a.getResources().getColor(R.color.red)) on.add(t.getText().toString());
        }
        return on;
    }

    /**
     * The clear and commit buttons sit in the popup content two levels above the chip list.
     */
    void press(RecyclerView rv, int button) {
        ((View) rv.getParent().getParent()).findViewById(button).performClick();
    }

    @Test
    public void loadsMoreAndRefreshes() throws Exception {
        // Scrolling to the fifth item reaches the end of page one and loads the next page, taking
        // the count from 5 to 7.
        list.scrollToPosition(4);
        await(() -> list.getAdapter().getItemCount() == 7);
        // With the first recommendation removed on the server, a refresh must reload page one from
        // scratch: 5 items again and a different first name.
        server.data().getAsJsonArray("recommended").remove(0);
        list.scrollToPosition(0);
        // a finished pull gesture calls this listener
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.srl_extension_plan))).onRefresh();
        await(() -> list.getAdapter().getItemCount() == 5 && name(0).equals("北欧卧室"));
    }

    @Test
    public void aFilterTappedAndAnEmptyListShownBeforeTheTagsArrive() {
        // Both changes hit the server data before this second launch; the screen from @Before
        // stays open but unused.
        server.data().add("recommended", new JsonArray());
        server.data().getAsJsonArray("tagCategories").get(3).getAsJsonObject().add("tags", JsonNull.INSTANCE);
        // The io scheduler is swapped after @Before's screen has loaded, so only this launch's
        // requests are held.
        List<Runnable> requests = holdRequests();
        a = launch(ExtensionPlanListActivity.class, new Intent());
        // Tapped before any request has run; the popup only appears once runAll delivers the tags.
        a.findViewById(R.id.rl_tags_two).performClick();
        runAll(requests);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // With an empty list, the hint shows the no-designs text rather than naming any tags.
        assertEquals("没有3D设计方案", text(R.id.tv_empty_coupont));
        RecyclerView rv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_type_select);
        await(() -> rv.getChildCount() > 0);
        assertEquals(Arrays.asList("一居"), tap(rv, "一居"));

        // a category without tags: the hint names the chosen ones, and "more" shows its title
        press(rv, R.id.tv_commit_selected);
        // Commit starts a new filtered request, which is held like the rest until it is run here.
        runAll(requests);
        await(() -> text(R.id.tv_empty_coupont).equals("没有找到“一居”相关结果 建议清空搜索条件后重试"));
        a.findViewById(R.id.rl_tags_more).performClick();
        runAll(requests);
        // "More" opens a new window. Waiting until its chip list differs from the earlier one
        // avoids reading the category-two popup.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_type_select) != rv);
        RecyclerView more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_type_select);
        await(() -> more.getChildCount() > 0);
        assertEquals("面积", ((TextView) more.getChildAt(0)).getText().toString());
    }

    @Test
    public void singleAndMultipleChoiceClearAndTheCommittedIdsJoined() {
        RecyclerView rv = popup(R.id.rl_tags_one);
        // Category one is single-choice: 北欧 replaces 现代, and tapping 北欧 again clears it.
        assertEquals(Arrays.asList("北欧"), tap(rv, "现代", "北欧"));
        assertEquals(Collections.emptyList(), tap(rv, "北欧"));
        rv = popup(R.id.rl_tags_three);
        // Category three is multiple-choice and each tap toggles: 客厅 and 餐厅 are tapped twice and
        // end off, which leaves 卧室.
        assertEquals(Arrays.asList("卧室"), tap(rv, "客厅", "卧室", "餐厅", "客厅", "餐厅"));
        press(rv, R.id.tv_clear_selected);
        // Called with no names, tap only reads the current selection.
        assertEquals(Collections.emptyList(), tap(rv));
        tap(rv, "卧室", "客厅");
        press(rv, R.id.tv_commit_selected);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("轻奢两居", name(0));
        // The label joins the committed tags in chip order, not tap order: 卧室 was tapped first.
        assertEquals("客厅,卧室", text(R.id.tv_tags_three));
    }

    @Test
    public void secondCategoryAndMoreKeepTheirOwnRulesAndNoMatchNamesTheTags() {
        JsonObject two = server.data().getAsJsonArray("tagCategories").get(1).getAsJsonObject();
        // The server flag makes category two multiple-choice while it is set. Turning it off again
        // further down changes the next popup, so the flag is read when a popup opens.
        two.addProperty("multipleSelected", true);
        RecyclerView rv = popup(R.id.rl_tags_two);
        tap(rv, "一居", "两居");
        press(rv, R.id.tv_commit_selected);
        await(() -> text(R.id.tv_empty_coupont).equals("没有找到“一居,两居”相关结果 建议清空搜索条件后重试"));
        two.addProperty("multipleSelected", false);
        rv = popup(R.id.rl_tags_two);
        // With the flag off, only the new tap is drawn selected.
        assertEquals(Arrays.asList("三居"), tap(rv, "三居"));
        press(rv, R.id.tv_commit_selected);
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);
        // Category one, left untouched, keeps its title, while category two's label shows its
        // choice.
        assertEquals("风格", text(R.id.tv_tags_one));
        assertEquals("三居", text(R.id.tv_tags_two));

        rv = popup(R.id.rl_tags_more);
        assertEquals("面积", ((TextView) rv.getChildAt(0)).getText().toString());
        // The "more" popup has 8 rows, the first being the 面积 title row.
        assertEquals(8, rv.getAdapter().getItemCount());
        // Within 面积 only one choice is kept (60-90㎡ replaces 60㎡以下), while both price chips 5万以内
        // and 5-10万 stay on.
        assertEquals(Arrays.asList("60-90㎡", "5万以内", "5-10万"), tap(rv, "60㎡以下", "60-90㎡", "5万以内", "5-10万"));
        // Tapping a selected chip again clears it in both groups.
        assertEquals(Arrays.asList("5万以内"), tap(rv, "60-90㎡", "5-10万"));
        press(rv, R.id.tv_commit_selected);
        // The hint joins category two's kept choice with the choice made under "more".
        await(() -> text(R.id.tv_empty_coupont).equals("没有找到“三居,5万以内”相关结果 建议清空搜索条件后重试"));
    }

    /**
     * The poster lives in a fragment, so the id is searched in each attached fragment's view; null
     * means no fragment shows it yet.
     */
    View find(int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        return null;
    }

    @Test
    public void sharedPosterShowsTheServersQrCode() {
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_share).performClick();
        await(() -> find(R.id.iv_haibao) != null);
        find(R.id.iv_haibao).performClick();
        // The QR image arrives after its view does, so the drawable is waited for separately.
        await(() -> find(R.id.iv_qr_code) != null && ((ImageView) find(R.id.iv_qr_code)).getDrawable() != null);
        assertEquals("奶油风三居", ((TextView) find(R.id.tv_haibao_title)).getText().toString());
        find(R.id.iv_save).performClick();
        assertEquals("保存成功", lastToast());
    }
}
