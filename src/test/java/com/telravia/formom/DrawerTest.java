/*
 * Drives the drawer list (R.id.list_menu) that each screen carries, one row per test: row 0 home,
 * 1 font size, 2 about, 3 share and 4 exit. Dialogs are reached through
 * ShadowDialog.getLatestDialog, so each one must be read before another dialog opens. Started
 * intents are popped from the activity's shadow, and toasts are read from ShadowToast.
 */
package com.telravia.formom;

import static com.telravia.formom.SectionMenusTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * The toast expected when a font size is picked on a screen that has no article text.
     */
    private static final String HINT = "Перейдите к тексту, шрифт которого нужно изменить";

    /**
     * Sets the screen up fully, then taps the given drawer row with the same click helper that the
     * section menu tests use.
     */
    private static Activity tapDrawerRow(Class<? extends Activity> screen, int row) {
        Activity activity = Robolectric.setupActivity(screen);
        click((ListView) activity.findViewById(R.id.list_menu), row);
        return activity;
    }

    /**
     * Pops the oldest intent the activity has started and not yet handed out, so a second call
     * returns the next one.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void fontChoicesResizeEveryTextOfAnArticle() {
        Activity activity = tapDrawerRow(HealthOfMommyBeforeSex.class, 1);
        // The dialog that the drawer tap just opened; its list rows are the size choices.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<TextView> texts = ArticlesTest.texts(activity);
        // Choice positions 0 to 3 map to these sizes in sp.
        int[] sizes = {15, 18, 22, 26};
        for (int i = 0; i < sizes.length; i++) {
            click(choices, i);
            // Converts sp to pixels with the screen's metrics; at a scaled density of 2, choice 2
            // gives 22 sp, which is 44 px.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizes[i],
                    activity.getResources().getDisplayMetrics());
            for (TextView text : texts) {
                assertEquals(px, text.getTextSize(), 0.01f);
            }
        }
        // Checked after the loop so that the size checks above cannot pass on an empty list.
        assertEquals(5, texts.size());
    }

    @Test
    public void fontChoiceResizesOnlyTheScreenItsDialogCameFrom() {
        for (Class<? extends Activity> screen : Arrays.asList(Since4To6Years.class, Since6To9Month.class)) {
            // The first instance opens the dialog; a second instance of the same class is then
            // started before a choice is made.
            Activity first = tapDrawerRow(screen, 1);
            ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            Activity second = Robolectric.setupActivity(screen);
            // Picks 26 sp on the first instance's dialog. A choice applied through shared state,
            // or to the newest instance, would also resize the second one.
            click(choices, 3);
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26,
                    first.getResources().getDisplayMetrics());
            for (TextView text : ArticlesTest.texts(first)) {
                assertEquals(screen.getSimpleName(), px, text.getTextSize(), 0.01f);
            }
            for (TextView text : ArticlesTest.texts(second)) {
                // The second instance must keep a size other than 26 sp.
                assertNotEquals(screen.getSimpleName(), px, text.getTextSize(), 0.01f);
            }
        }
    }

    @Test
    public void fontChoiceOnASectionMenuShowsTheHint() {
        // HealthOfBaby is a section menu with no article, so a font choice there only shows the
        // hint.
        tapDrawerRow(HealthOfBaby.class, 1);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 2);
        assertEquals(HINT, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheAppDescription() {
        tapDrawerRow(FoodOfBaby.class, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // An AlertDialog shows its message in the view with id android.R.id.message.
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.about_app),
                message.getText().toString());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        // Row 3 must start a chooser whose EXTRA_INTENT carries the send intent with the store
        // link.
        Intent chooser = nextStarted(tapDrawerRow(SinceBirthTo3Mounth.class, 3));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.telravia.formom",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithNoAppToTakeItShowsAToast() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException when nothing can
        // handle a started intent, so the toast has to come from handling that failure.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapDrawerRow(Since2To4Years.class, 3);
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeStartsMainActivityInAFreshTask() {
        Intent home = nextStarted(tapDrawerRow(EntertainmentOfBaby.class, 0));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void exitReturnsToMainActivityWhichClosesItself() {
        Intent exit = nextStarted(tapDrawerRow(ClothAndFootWearAfter1years.class, 4));
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        // CLEAR_TOP alone brings back the existing MainActivity and does not start a new task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags());
        // Relaunching MainActivity with the exit intent must finish it, which MainActivity does
        // only when the "finish" extra is true.
        assertTrue(Robolectric.buildActivity(MainActivity.class, exit).setup().get().isFinishing());
        // A plain launch without the extra must keep MainActivity open.
        assertFalse(Robolectric.setupActivity(MainActivity.class).isFinishing());
    }

    @Test
    public void actionBarHomeButtonOpensAndClosesTheDrawer() {
        Activity activity = Robolectric.setupActivity(ClothesAndFootWearOfBaby.class);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer);
        // The first tap opens the drawer and the second closes it; each tap is checked only after
        // its slide has settled.
        tapHome(activity, drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        tapHome(activity, drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Taps the home button, then steps the drawer's slide frame by frame, as drawing would. */
    private static void tapHome(Activity activity, DrawerLayout drawer) {
        // Returning true shows that the home button was handled.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        // 20 frames of 50 ms give the slide up to one second of main-looper time. computeScroll
        // advances it the way drawing would.
        for (int frame = 0; frame < 20; frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }
}
