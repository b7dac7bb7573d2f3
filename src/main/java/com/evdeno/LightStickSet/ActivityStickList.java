/*
 * Fills a list with one row per StickType, in declaration order, and on a row tap starts
 * ActivityGenericStick with that row's type in the "enumStickType" extra.
 */
package com.evdeno.LightStickSet;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evdeno.LightStickSet.GenericStick.ActivityGenericStick;

/**
 * The launcher: lists the stick types, and a row starts the stick screen for its type.
 */
public final class ActivityStickList extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<StickType>(this, android.R.layout.simple_list_item_1, StickType.values()));
	}

	@Override
	protected void onListItemClick(ListView list, View row, int position, long id) {
		Intent intent = new Intent(this, ActivityGenericStick.class);
		// The row position indexes values() directly, which holds because the adapter was built
		// from that same array in the same order.
		intent.putExtra("enumStickType", StickType.values()[position]);
		startActivity(intent);
	}
}
