/*
 * Checks that the find tab requests article once and spreads the reply over its four pages: the
 * classtz list, the safety WebView, the develop list with its header, and the about WebView with
 * its image. A 4x4 PNG is written to a temp file, and its file URI is used as every non-empty
 * icon, so image loading reads a real local file. Clicking class rows is expected to open one of
 * two detail activities and pass the item's HTML unchanged as the content extra.
 */
package com.selneno.app.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.TestServer;
import com.selneno.app.ui.activity.FindDetailsActivity;
import com.selneno.app.ui.activity.FindDetailsTwoActivity;
import com.selneno.app.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J16: the find tab asks for `article` and shows it on its four pages. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void findTabShowsArticles() throws Exception {
        // Deleted when the JVM exits; the bitmap is written in full before the URI is taken.
        File png = File.createTempFile("icon", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String icon = png.toURI().toString();
        server.on("article", "{\"response_code\":1,"
                + "\"classtz\":[{\"icon\":\"" + icon + "\",\"content\":\"<p>c0</p>\"},{\"icon\":\"\",\"content\":\"<p>c1</p>\"}],"
                + "\"develop\":[{\"icon\":\"" + icon + "\",\"title\":\"Founded\",\"create_time\":\"1420070400\",\"content\":\"<b>first</b>\"}],"
                + "\"safe\":{\"content\":\"<p>safe</p>\"},"
                + "\"about\":{\"icon\":\"" + icon + "\",\"content\":\"<p>about</p>\"}}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.find_radiobtn)).setChecked(true);
        server.await("article");

        ListView classes = (ListView) main.findViewById(R.id.listview_investment);
        assertEquals(2, classes.getAdapter().getCount());
        // A null view is passed, so only the position matters: position 1 is expected to open
        // FindDetailsTwoActivity and position 0 FindDetailsActivity.
        classes.performItemClick(null, 1, 1);
        Intent two = shadowOf(main).getNextStartedActivity();
        assertEquals(FindDetailsTwoActivity.class.getName(), two.getComponent().getClassName());
        assertEquals("<p>c1</p>", two.getStringExtra("content"));
        classes.performItemClick(null, 0, 0);
        Intent one = shadowOf(main).getNextStartedActivity();
        assertEquals(FindDetailsActivity.class.getName(), one.getComponent().getClassName());
        assertEquals("<p>c0</p>", one.getStringExtra("content"));
        FindDetailsActivity details = Robolectric.buildActivity(FindDetailsActivity.class, one).setup().get();
        // The details screen hands the content extra to its WebView through loadDataWithBaseURL,
        // and the HTML is unchanged.
        assertEquals("<p>c0</p>", shadowOf((WebView) details.findViewById(R.id.webview_details_find)).getLastLoadDataWithBaseURL().data);

        WebView safety = (WebView) main.findViewById(R.id.webview_safety);
        assertEquals("<p>safe</p>", shadowOf(safety).getLastLoadDataWithBaseURL().data);

        ListView develop = (ListView) main.findViewById(R.id.listview_develop_lv);
        assertEquals(2, develop.getAdapter().getCount()); // header + one row
        // Position 1 skips the header, giving the single develop item.
        android.view.View row = develop.getAdapter().getView(1, null, develop);
        assertEquals("Founded", ((TextView) row.findViewById(R.id.textView_develop_item_sumbit)).getText().toString());
        // HTML content is shown as plain text with its tags removed: <b>first</b> becomes first.
        assertEquals("first", ((TextView) row.findViewById(R.id.textView_develop_item_content)).getText().toString());
        // Only the length of the formatted create_time is checked, so the assertion does not
        // depend on which day the local time zone gives.
        assertEquals(10, ((TextView) row.findViewById(R.id.textView_develop_item_data)).getText().length());

        WebView about = (WebView) main.findViewById(R.id.webview_abaut_find);
        assertEquals("<p>about</p>", shadowOf(about).getLastLoadDataWithBaseURL().data);
        final ImageView aboutImage = (ImageView) main.findViewById(R.id.about_list_image);
        final ImageView rowImage = (ImageView) row.findViewById(R.id.imageView_develop_img);
        // Images load asynchronously, so this idles until both the about image and the develop row
        // image have a drawable.
        TestServer.idleUntil(() -> aboutImage.getDrawable() != null && rowImage.getDrawable() != null);
        assertNotNull(aboutImage.getDrawable());
    }
}
