/*
 * Checks the parcel list adapter inside a bare Robolectric activity. Two parcels are built from
 * JSON: one of message type 1 with two tracking numbers and two product images on the server, and
 * one of type 2 with a phone number and a blank image. Row views are found by adapter position
 * after AppTestCase.await has let layout and image loading finish. The test then checks the
 * titles, the delivery line, the nested number lists and a copy-to-clipboard click.
 */
package com.example.zzproduct.Adapter.orders;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zzproduct.AppTestCase;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;
import com.example.zzproduct.app.AppApplication;
import com.example.zzproduct.mvp.model.bean.ExpressBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class AdapterExpressTest extends AppTestCase {
    private static View view(RecyclerView rv, int position, int id) {
        // Throws NullPointerException when no view holder is laid out at that position, so callers
        // wait for layout first.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) view(rv, position, id)).getText().toString();
    }

    @Test
    public void showsParcelsImagesAndCopyableTrackingNumbers() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The image URLs use the manifest's server_url meta-data, so they load from the same
        // server the app uses.
        String img = AppApplication.getMetaDataValue(host, "server_url") + "/img/";
        // Gson's fromJson reads leniently, which accepts the unquoted names and single quotes
        // here.
        ExpressBean bean = new Gson().fromJson("{data:[{messageType:'1',logisticsName:'顺丰速运',infos:['SF1001','SF1002'],"
                + "productList:[{productImg:'" + img + "p1.png'},{productImg:'" + img + "p2.png'}]},"
                + "{messageType:'2',logisticsName:'王师傅',infos:['13800000000'],productList:[{productImg:''}]}]}", ExpressBean.class);
        List<BaseEntity> parcels = new ArrayList<>();
        for (ExpressBean.DataBean parcel : bean.getData()) parcels.add(new BaseEntity(1, parcel));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new AdapterExpress(parcels));
        host.setContentView(list);
        // Both rows must be laid out before their holders can be found by position.
        await(() -> list.getChildCount() == 2);

        // The title counts parcels from 1, and the item count comes from the size of productList.
        assertEquals("包裹1（2件商品）", text(list, 0, R.id.tv_express));
        assertEquals("顺丰速运", text(list, 0, R.id.tv_express_type));
        RecyclerView images = (RecyclerView) view(list, 0, R.id.rv_express_content);
        assertEquals(2, images.getChildCount());
        ImageView image = (ImageView) view(images, 1, R.id.iv_express_good);
        // The placeholder is recognised by its width, and the wait ends once the image shows a
        // drawable of another width, that is, the loaded picture.
        int empty = host.getResources().getDrawable(R.mipmap.bg_empty_img).getIntrinsicWidth();
        await(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() != empty);
        RecyclerView numbers = (RecyclerView) view(list, 0, R.id.rv_express_orders_list);
        // Label and number are read together; for message type 1 the label numbers each tracking
        // number from 1.
        assertEquals("单号1SF1001", text(numbers, 0, R.id.tv_express_orders_name) + text(numbers, 0, R.id.rv_express_orders_list));
        assertEquals("单号2SF1002", text(numbers, 1, R.id.tv_express_orders_name) + text(numbers, 1, R.id.rv_express_orders_list));
        view(numbers, 1, R.id.iv_icon_call).performClick();
        // The copy icon in the second number's row puts exactly that number on the clipboard.
        assertEquals("SF1002", ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("包裹2（1件商品）", text(list, 1, R.id.tv_express));
        assertEquals("同城配送", text(list, 1, R.id.tv_express_type));
        numbers = (RecyclerView) view(list, 1, R.id.rv_express_orders_list);
        // For message type 2 the label carries the name and the number is the phone, with no
        // numbering.
        assertEquals("王师傅13800000000", text(numbers, 0, R.id.tv_express_orders_name) + text(numbers, 0, R.id.rv_express_orders_list));

        // Rebinding every row checks that binding again does not add a second decoration to the
        // nested image list.
        list.getAdapter().notifyDataSetChanged();
        // isLayoutRequested turns false once the layout pass after the rebind has run.
        await(() -> !list.isLayoutRequested());
        assertEquals(1, ((RecyclerView) view(list, 0, R.id.rv_express_content)).getItemDecorationCount());
    }
}
