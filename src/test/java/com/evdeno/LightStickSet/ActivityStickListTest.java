/*
 * Runs the launcher under Robolectric and checks its rows against StickType's order, then checks
 * that tapping a row sends an intent for ActivityGenericStick carrying that type.
 */
package com.evdeno.LightStickSet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import com.evdeno.LightStickSet.GenericStick.ActivityGenericStick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStickListTest {

	@Test
	public void listsTheTwelveTypesAndARowStartsThatStick() {
		ActivityStickList list = Robolectric.setupActivity(ActivityStickList.class);
		ListAdapter rows = list.getListAdapter();
		assertEquals(12, rows.getCount());
		assertEquals("Flower", rows.getItem(0).toString());
		assertEquals("Blank", rows.getItem(11).toString());

		// Butterfly is row 10, so this also checks that a row other than the first maps to its
		// type through its position.
		shadowOf(list.getListView()).clickFirstItemContainingText("Butterfly");

		Intent sent = shadowOf(list).getNextStartedActivity();
		assertEquals(ActivityGenericStick.class.getName(), sent.getComponent().getClassName());
		assertEquals(StickType.Butterfly, sent.getSerializableExtra("enumStickType"));
	}
}
