/*
 * Checks the list screens that lead from home to the sections and from each section to its
 * articles. Every row is tapped in order, and the activity it starts is matched against the
 * expected class. The class also checks that the header closes a section menu and that the
 * interstitial ad is reloaded after a row tap. click() is shared with DrawerTest.
 */
package com.telravia.formom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SectionMenusTest {

    static void click(ListView list, int position) {
        // The row view comes from the adapter, and the position doubles as the row id.
        // performItemClick then calls the list's OnItemClickListener the way a tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps every row of the screen's list and checks that each opens its screen, in order. */
    private static void assertRowsOpen(Class<? extends Activity> menu, int listId, Class<?>... screens) {
        Activity activity = Robolectric.setupActivity(menu);
        ListView list = (ListView) activity.findViewById(listId);
        // Matching the adapter's count to the expected screens makes a missing or extra row fail.
        assertEquals(screens.length, list.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            click(list, i);
            // Started intents are popped in order, so each tap is matched against its own intent.
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void homeListsTheFiveSectionsAndOpensEach() {
        // Home must open the five sections in this order, from positions 0 to 4.
        assertRowsOpen(MainActivity.class, R.id.listViewMain, HealthOfMommy.class, HealthOfBaby.class,
                EducationOfBaby.class, EntertainmentOfBaby.class, ClothesAndFootWearOfBaby.class);
    }

    @Test
    public void healthOfMommyOpensItsArticles() {
        assertRowsOpen(HealthOfMommy.class, R.id.listView1, HealthOfMommyBeforeSex.class,
                HealthOfMommyDuringPregnancy.class, HealthOfMommyAfterChildBirth.class);
    }

    @Test
    public void healthOfBabyOpensItsArticles() {
        assertRowsOpen(HealthOfBaby.class, R.id.listViewHealthOfBaby, FoodOfBaby.class,
                inoculationOfBaby.class, massageOfBaby.class, physicalActivity.class);
    }

    @Test
    public void educationOfBabyOpensItsArticles() {
        assertRowsOpen(EducationOfBaby.class, R.id.listViewEducation, SinceBirthTo3Mounth.class,
                Since3MonthTo6Month.class, Since6To9Month.class, Since9To1Year.class,
                NinePreceptOfEducation.class);
    }

    @Test
    public void entertainmentOfBabyOpensItsArticles() {
        assertRowsOpen(EntertainmentOfBaby.class, R.id.listViewEntertainment, before1year.class,
                Since1To2Years.class, Since2To4Years.class, Since4To6Years.class);
    }

    @Test
    public void clothesAndFootWearOfBabyOpensItsArticles() {
        assertRowsOpen(ClothesAndFootWearOfBaby.class, R.id.listViewClothAndFootWearOfBaby,
                ClothBefore1year.class, ClothAndFootWearAfter1years.class);
    }

    @Test
    public void headerTapClosesTheMenu() {
        Activity activity = Robolectric.setupActivity(EducationOfBaby.class);
        // Tapping the header text view of a section menu must finish that menu.
        activity.findViewById(R.id.textViewEducationOFBaby).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShownInterstitialIsFollowedByTheNextLoad() {
        Activity activity = Robolectric.setupActivity(HealthOfMommy.class);
        // Reflection reads the activity's private ad field and the ad's private loaded request.
        InterstitialAd ad = ReflectionHelpers.getField(activity, "mInterstitialAd");
        // The ad must already be loaded once setup is done.
        assertTrue(ad.isLoaded());
        Object first = ReflectionHelpers.getField(ad, "loaded");

        // Tapping the first row is expected to show the ad before the article opens.
        click((ListView) activity.findViewById(R.id.listView1), 0);

        assertTrue(ad.isLoaded());
        // show() clears the loaded request before it calls onAdClosed. A loaded request that is a
        // new object therefore means loadAd ran again during the tap, after the show.
        assertNotSame(first, ReflectionHelpers.getField(ad, "loaded"));
        // The article must still open once the ad is closed.
        assertEquals(HealthOfMommyBeforeSex.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
