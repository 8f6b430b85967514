/*
 * Checks MainActivity's category tab in both of its styles, driven by the categories and
 * categoryStyle in the server data. In the default style a left list picks a top-level category,
 * marked by its v_line, and the right grid shows that category's children. In SIMPLE style the
 * left list is GONE and the grid holds the top-level entries. Grid cells start ActivityShopDetail
 * with the entry's name, id and returnType, and the tests also cover search, pull-to-refresh
 * keeping or resetting the selection, and a failed load.
 */
package com.example.zzproduct.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.zzproduct.AppTestCase;
import com.example.zzproduct.MainActivity;
import com.example.zzproduct.R;
import com.example.zzproduct.ui.activity.ActivityShopDetail;
import com.example.zzproduct.ui.activity.Homepage.ActivityHomePageSearch;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class FragmentSortTest extends AppTestCase {
    private MainActivity main;
    private RecyclerView left, grid;

    private void open() {
        // No tab is clicked: both lists are looked up straight from the launched activity, so a
        // test must edit the server data before calling open.
        main = launch(MainActivity.class, new Intent());
        left = main.findViewById(R.id.rv_left_sort);
        grid = main.findViewById(R.id.rv_right_sort);
    }

    private static View view(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // Null while the row at that adapter position has no holder yet, so awaits can poll on
        // view and text without throwing.
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static String text(RecyclerView rv, int position, int id) {
        View v = view(rv, position, id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private void assertOpens(int position, String name, String id, String type) {
        view(grid, position, R.id.rl_right_sort_item).performClick();
        Intent detail = nextStarted(main);
        assertEquals(ActivityShopDetail.class.getName(), detail.getComponent().getClassName());
        // The three extras are compared as one joined string; for example, cell 1 of the second
        // category must give "衣柜" + "c22" + "0".
        assertEquals(name + id + type, detail.getStringExtra("name") + detail.getStringExtra("groupId") + detail.getStringExtra("returnType"));
    }

    @Test
    public void entireStyleBrowsesOpensSearchesAndReloads() throws Exception {
        // The fourth category loses its children, so selecting it later must show a single empty
        // cell.
        server.data().getAsJsonArray("categories").get(3).getAsJsonObject().remove("children");
        open();
        // The first category is selected on load, so its second child reaching the grid means the
        // response has been bound.
        await(() -> "茶几".equals(text(grid, 1, R.id.tv_right_sort)));
        assertEquals(4, left.getAdapter().getItemCount());
        assertEquals("新品推荐", text(left, 3, R.id.tv_left_sort_title));
        // Only the selected row shows its v_line; the other rows keep it INVISIBLE.
        assertEquals(View.VISIBLE, view(left, 0, R.id.v_line).getVisibility());
        assertEquals(View.INVISIBLE, view(left, 1, R.id.v_line).getVisibility());
        assertEquals("客厅套装", text(grid, 2, R.id.tv_right_sort));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_right_sort).getVisibility());

        view(left, 1, R.id.rl_left_sort).performClick();
        await(() -> "床".equals(text(grid, 0, R.id.tv_right_sort)));
        assertEquals(View.INVISIBLE, view(left, 0, R.id.v_line).getVisibility());
        assertEquals(View.VISIBLE, view(left, 1, R.id.v_line).getVisibility());
        // In this data an entry with a "c" id opens with returnType "0" and one with a "g" id
        // opens with "1".
        assertOpens(1, "衣柜", "c22", "0");
        assertOpens(2, "卧室套装", "g21", "1");

        // a category without children shows one empty cell that opens nothing
        view(left, 3, R.id.rl_left_sort).performClick();
        await(() -> grid.getAdapter().getItemCount() == 1 && "".equals(text(grid, 0, R.id.tv_right_sort)));
        view(grid, 0, R.id.rl_right_sort_item).performClick();
        // The empty cell starts nothing, so no intent follows.
        assertNull(nextStarted(main));
        // Reselects the second category so that the refresh below has a selection to keep.
        view(left, 1, R.id.rl_left_sort).performClick();

        main.findViewById(R.id.et_sort_search).performClick();
        assertEquals(ActivityHomePageSearch.class.getName(), nextStarted(main).getComponent().getClassName());

        server.data().getAsJsonArray("categories").get(1).getAsJsonObject().addProperty("name", "卧室");
        SwipeRefreshLayout srl = main.findViewById(R.id.srl_sort);
        // Pull-to-refresh is triggered by calling the OnRefreshListener held in
        // SwipeRefreshLayout's private mListener field, as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // After the reload the second category shows its new name and stays selected, with its
        // children still in the grid.
        await(() -> "卧室".equals(text(left, 1, R.id.tv_left_sort_title)));
        assertEquals("床", text(grid, 0, R.id.tv_right_sort));

        // the open category is gone after a reload: the first one opens
        for (int i = 0; i < 3; i++) server.data().getAsJsonArray("categories").remove(1);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // Three removals at index 1 turn the four categories into one, so the awaited state is a
        // one-row list whose only category fills the grid.
        await(() -> left.getAdapter().getItemCount() == 1 && "沙发".equals(text(grid, 0, R.id.tv_right_sort)));
        assertEquals(View.VISIBLE, view(left, 0, R.id.v_line).getVisibility());
    }

    @Test
    public void simpleStyleHidesTheListAndOpensCategoriesOrGroups() {
        server.data().addProperty("categoryStyle", "SIMPLE");
        // SIMPLE style puts the top-level entries in the grid. The first has no children yet still
        // opens by its own id c1 with returnType "0".
        server.data().getAsJsonArray("categories").get(0).getAsJsonObject().remove("children");
        open();
        await(() -> "新品推荐".equals(text(grid, 3, R.id.tv_right_sort)));
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_right_sort).getVisibility());
        assertEquals("客厅家具", text(grid, 0, R.id.tv_right_sort));
        assertOpens(0, "客厅家具", "c1", "0");
        assertOpens(3, "新品推荐", "g4", "1");
    }

    @Test
    public void failedLoadSaysSo() {
        server.stop();
        open();
        // Stopping the server before launch makes the category load fail; the tab must toast
        // "加载失败" and leave the grid with no cells.
        await(() -> ShadowToast.showedToast("加载失败"));
        assertEquals(0, grid.getAdapter().getItemCount());
    }
}
