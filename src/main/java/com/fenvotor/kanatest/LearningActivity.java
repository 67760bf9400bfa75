/*
 * Shows a banner ad above a vertical list of kana rows. onCreate hides the title bar, inflates the
 * learning layout and starts an ad load, then gives the rvLearning RecyclerView a
 * LinearLayoutManager and a KanaAdapter built from this activity.
 */
package com.fenvotor.kanatest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LearningActivity extends AppCompatActivity {
	@NotNull
	public AdView mAdView;
	private RecyclerView recyclerView;
	private RecyclerView.Adapter<?> viewAdapter;
	private RecyclerView.LayoutManager viewManager;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView, since Android rejects a window feature request once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.learning);
		this.mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		this.mAdView.loadAd(adRequest);
		this.viewManager = new LinearLayoutManager(this);
		this.viewAdapter = new KanaAdapter(this);
		RecyclerView view = findViewById(R.id.rvLearning);
		// Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
		view.setHasFixedSize(true);
		view.setLayoutManager(this.viewManager);
		view.setAdapter(this.viewAdapter);
		this.recyclerView = view;
	}
}
