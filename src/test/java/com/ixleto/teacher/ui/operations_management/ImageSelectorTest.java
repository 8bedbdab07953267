/*
 * Robolectric tests for the image-picking library's activities: they seed device images into named
 * folders with addImage, open the selector, browser or fragment host, and then wait for the
 * asynchronously filled grids, folder lists and pagers before reading them. The selector flow runs
 * from grid taps through the counter and the browser to the OK button, whose result intent carries
 * a SelectorParams with the picked paths in tap order. The static helpers folder, text, loaded and
 * grids only read state out of views; they never drive the screens.
 */
package com.ixleto.teacher.ui.operations_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.R;
import com.zenmevan.imageselector.activity.ImageBrowserActivity;
import com.zenmevan.imageselector.activity.ImageSelectorActivty;
import com.zenmevan.imageselector.activity.SingleFragmentActivity;
import com.zenmevan.imageselector.model.SelectorParams;
import com.zenmevan.imageselector.ui.ImageBrowserFragment;
import com.zenmevan.imageselector.view.PageImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageSelectorTest extends HomeworkTestBase {

    @Test
    public void theDevicesImagesByFolderArePickedBrowsedAndHandedBack() {
        String shot = addImage("Screenshots", 60);
        String first = addImage("Camera", 60);
        String second = addImage("Camera", 60);
        ImageSelectorActivty selector = open(ImageSelectorActivty.class);
        GridView grid = (GridView) selector.findViewById(R.id.grid_image);
        // The grid holds every image before any folder is chosen, and it lists the most recently
        // added first, so the order is second, first, shot, which is the reverse of the addImage
        // calls.
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals(Arrays.asList(second, first, shot), Arrays.asList(grid.getItemAtPosition(0),
                grid.getItemAtPosition(1), grid.getItemAtPosition(2)));

        // Tapping the album bar opens the folder list.
        tap(selector, R.id.album_view);
        ListView folders = (ListView) selector.findViewById(R.id.ablum_arrow);
        // The list shows an all-photos row with the total of 3, then one row per folder with its
        // own count; folder() joins the name and count with a space.
        waitFor(() -> folders.getChildCount() == 3);
        assertEquals("最近照片 3", folder(folders, 0));
        assertEquals("Camera 2", folder(folders, 1));
        assertEquals("Screenshots 1", folder(folders, 2));
        // Choosing the Camera row narrows the grid to its two images and puts the folder name in
        // the title bar.
        folders.getChildAt(1).performClick();
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("Camera", text(selector, R.id.head_bar_title_view));

        // Within Camera, position 1 is first and position 0 is second, so tapping 1 then 0 picks
        // first, then second; the result checked below keeps that tap order.
        grid.getChildAt(1).performClick();
        grid.getChildAt(0).performClick();
        // The counter reads picked/limit. With two images picked, crop is disabled, because crop
        // works on a single image only.
        assertEquals("完成(2/9)", text(selector, R.id.btn_ok));
        assertFalse(selector.findViewById(R.id.pic_crop).isEnabled());
        tap(selector, R.id.pic_browser);
        // The intent the selector started is launched as the browser activity.
        ImageBrowserActivity browser = follow(waitForScreen(selector, ImageBrowserActivity.class));
        ViewPager pager = (ViewPager) browser.findViewById(R.id.view_pager);
        // The browser pages only through the picked images, not through the whole folder.
        assertEquals(2, pager.getAdapter().getCount());
        // Both pages exist and the first page's image is shown once loading ends.
        waitFor(() -> pager.getChildCount() == 2 && ((PageImageView) pager.getChildAt(0)).getImageView().getVisibility() == View.VISIBLE);
        tap(browser, R.id.back_view);
        // Back closes only the browser; the selector stays open for the OK tap that follows.
        assertTrue(browser.isFinishing());

        tap(selector, R.id.btn_ok);
        // OK finishes with RESULT_OK and puts the SelectorParams, serialized under CONTEXT_NAME,
        // into the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        SelectorParams picked = (SelectorParams) shadowOf(selector).getResultIntent()
                .getSerializableExtra(SelectorParams.CONTEXT_NAME);
        assertEquals(Arrays.asList(first, second), picked.getSelectedPaths());
    }

    @Test
    public void atMostNineArePickedAndOnlyASingleOneIsCropped() {
        // Ten images are seeded, one more than the limit of nine.
        for (int i = 0; i < 10; i++) {
            addImage("Camera", 60);
        }
        ImageSelectorActivty selector = open(ImageSelectorActivty.class);
        GridView grid = (GridView) selector.findViewById(R.id.grid_image);
        waitFor(() -> grid.getChildCount() == 10);
        grid.getChildAt(0).performClick();
        // A single pick is the one case in which crop is enabled.
        assertTrue(selector.findViewById(R.id.pic_crop).isEnabled());
        for (int i = 1; i < 10; i++) {
            grid.getChildAt(i).performClick();
        }
        // The tenth tap (i = 9) is refused: the counter stays at 9/9 and that tile's picked mark
        // stays invisible.
        assertEquals("完成(9/9)", text(selector, R.id.btn_ok));
        assertEquals(View.INVISIBLE, grid.getChildAt(9).findViewById(R.id.choosed_view).getVisibility());
        assertFalse(selector.findViewById(R.id.pic_crop).isEnabled());
        // Tapping tiles 1 to 8 again unpicks them, which leaves only tile 0 picked, so the counter
        // drops to 1/9 and tile 1 loses its mark.
        for (int i = 1; i < 9; i++) {
            grid.getChildAt(i).performClick();
        }
        assertEquals("完成(1/9)", text(selector, R.id.btn_ok));
        assertEquals(View.INVISIBLE, grid.getChildAt(1).findViewById(R.id.choosed_view).getVisibility());

        tap(selector, R.id.pic_crop);
        // crop() returns the cropped file, and the selector hands its path back under the "crop"
        // extra.
        File cropped = crop(selector);
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        assertEquals(cropped.getPath(), shadowOf(selector).getResultIntent().getStringExtra("crop"));
    }

    /** Native graphics: images are decoded from their files, so a missing one fails as on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPageThatCannotBeLoadedIsReportedWhenBrowsedTo() {
        // The file is created and then deleted, so its path points at nothing.
        String gone = addImage("Camera", 60);
        new File(gone).delete();
        // The browser is opened directly with a readable image on page 0 and the missing one on
        // page 1.
        ImageBrowserActivity browser = open(ImageBrowserActivity.class, new Intent().putExtra("dataList",
                new ArrayList<>(Arrays.asList(addImage("Camera", 60), gone))));
        ViewPager pager = (ViewPager) browser.findViewById(R.id.view_pager);
        // loaded() counts a page as done once its progress bar is gone, whether the load succeeded
        // or failed.
        waitFor(() -> pager.getChildCount() == 2 && loaded(pager, 0) && loaded(pager, 1));
        // Page 1 has already failed to load, but nothing is reported while page 0 is the one on
        // screen.
        assertNull(ShadowToast.getTextOfLatestToast());
        pager.setCurrentItem(1);
        waitFor(() -> "图片加载失败,请确认图片或网络可用!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A GONE progress bar means loading has finished; it does not say whether the load succeeded.
     */
    static boolean loaded(ViewPager pager, int page) {
        return ((PageImageView) pager.getChildAt(page)).getProgressBar().getVisibility() == View.GONE;
    }

    @Test
    public void theFragmentVersionBrowsesAndHandsBackThePickToItsHost() {
        // Newest comes first in the grid, so position 1 below is older.
        String older = addImage("Camera", 60);
        String newer = addImage("Camera", 60);
        SingleFragmentActivity host = open(SingleFragmentActivity.class);
        // The host attaches the selector fragment after it opens, so the grid may still be null on
        // the first checks.
        waitFor(() -> host.findViewById(R.id.grid_image) != null
                && ((GridView) host.findViewById(R.id.grid_image)).getChildCount() == 2);
        GridView grid = (GridView) host.findViewById(R.id.grid_image);
        grid.getChildAt(1).performClick();
        assertEquals("完成(1/9)", text(host, R.id.btn_ok));
        tap(host, R.id.pic_browser);
        // The browser opens as a second SingleFragmentActivity, and the fragment to show is named
        // by its "class" extra.
        Intent browse = waitForScreen(host, SingleFragmentActivity.class);
        assertEquals(ImageBrowserFragment.class, browse.getSerializableExtra("class"));
        SingleFragmentActivity browser = follow(browse);
        waitFor(() -> browser.findViewById(R.id.view_pager) != null);
        // There is one page, for the one image picked.
        assertEquals(1, ((ViewPager) browser.findViewById(R.id.view_pager)).getAdapter().getCount());

        tap(host, R.id.btn_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals(Arrays.asList(older), ((SelectorParams) shadowOf(host).getResultIntent()
                .getSerializableExtra(SelectorParams.CONTEXT_NAME)).getSelectedPaths());
        // Handing back the pick also finishes the host.
        assertTrue(host.isFinishing());
    }

    /**
     * Reads a folder row as "name count", for example "Camera 2".
     */
    static String folder(ListView folders, int row) {
        View view = folders.getChildAt(row);
        return ((TextView) view.findViewById(R.id.tv_name_la)).getText() + " "
                + ((TextView) view.findViewById(R.id.tv_count_la)).getText();
    }

    /**
     * Returns the text of a TextView found by id in the activity.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cropTappedWithNothingPickedIsRefusedWithAMessage() {
        addImage("Camera", 60);
        ImageSelectorActivty selector = open(ImageSelectorActivty.class);
        // tapped as the screen opens, before the pictures are listed
        selector.findViewById(R.id.pic_crop).performClick();
        assertEquals("选择的图片出错！", ShadowToast.getTextOfLatestToast());
        // The refusal also means no crop screen is started.
        assertNull(shadowOf(selector).getNextStartedActivity());
    }

    @Test
    public void theFragmentHostTurnedKeepsASingleSelector() {
        addImage("Camera", 60);
        // The controller is kept so that the same activity can be recreated, as on a rotation.
        org.robolectric.android.controller.ActivityController<SingleFragmentActivity> controller =
                org.robolectric.Robolectric.buildActivity(SingleFragmentActivity.class).setup();
        // Before the recreate, the view tree holds exactly one selector grid.
        waitFor(() -> grids(controller.get().getWindow().getDecorView()) == 1);
        controller.recreate();
        waitFor(() -> controller.get().findViewById(R.id.grid_image) != null);
        // After the recreate there is still one grid, so the restored fragment was not added a
        // second time.
        assertEquals(1, grids(controller.get().getWindow().getDecorView()));
    }

    /**
     * Counts views with the grid_image id by walking the tree depth first from the given view;
     * each nested group adds its children's counts.
     */
    static int grids(View view) {
        int count = view.getId() == R.id.grid_image ? 1 : 0;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += grids(group.getChildAt(i));
            }
        }
        return count;
    }
}
