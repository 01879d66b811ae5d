/*
 * Checks that every article screen shows the expected number of text views and that each one holds
 * styled HTML rather than raw markup. Each activity in the table is started through Robolectric,
 * texts() walks its content tree, and every view found is checked in turn. DrawerTest reuses
 * texts() to reach the same views when it checks font sizes.
 */
package com.telravia.formom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /** The article's text views: every TextView on the screen outside the drawer's list. */
    static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup && !(view instanceof ListView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), found);
            }
        }
        return found;
    }

    static List<TextView> texts(Activity activity) {
        // Starting from the content frame leaves out views that sit outside the layout given to
        // setContentView.
        return texts(activity.findViewById(android.R.id.content), new ArrayList<TextView>());
    }

    @Test
    public void everyArticleShowsItsTextsAsStyledHtml() {
        // Each row pairs an activity with the number of text views its article must have.
        Object[][] articles = {
                {HealthOfMommyBeforeSex.class, 5}, {HealthOfMommyDuringPregnancy.class, 2},
                {HealthOfMommyAfterChildBirth.class, 1}, {FoodOfBaby.class, 4},
                {inoculationOfBaby.class, 2}, {massageOfBaby.class, 1}, {physicalActivity.class, 1},
                {SinceBirthTo3Mounth.class, 1}, {Since3MonthTo6Month.class, 1},
                {Since6To9Month.class, 1}, {Since9To1Year.class, 1},
                {NinePreceptOfEducation.class, 1}, {before1year.class, 2}, {Since1To2Years.class, 2},
                {Since2To4Years.class, 3}, {Since4To6Years.class, 3}, {ClothBefore1year.class, 4},
                {ClothAndFootWearAfter1years.class, 3}};
        for (Object[] article : articles) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.setupActivity((Class<? extends Activity>) article[0]);
            List<TextView> views = texts(activity);
            String name = activity.getClass().getSimpleName();
            // Both counts box to Integer here, so their values are compared, not their references.
            assertEquals(name, article[1], views.size());
            for (TextView view : views) {
                CharSequence text = view.getText();
                // Only styled text is Spanned; a plain String set straight from the resource fails
                // here.
                assertTrue(name, text instanceof Spanned);
                StyleSpan[] spans = ((Spanned) text).getSpans(0, text.length(), StyleSpan.class);
                // The first span that getSpans returns must be bold, so each text needs at least
                // one bold run.
                assertTrue(name, spans.length > 0 && spans[0].getStyle() == Typeface.BOLD);
                // A leftover "<" or an escaped "&lt;" means markup reached the screen as literal
                // text.
                assertFalse(name, text.toString().contains("<") || text.toString().contains("&lt;"));
                // More than 100 characters rules out an empty or placeholder resource.
                assertTrue(name, text.length() > 100);
            }
        }
    }
}
