/*
 * Drives the navigation drawer. onCreateView inflates the layout, reports a screen view, fills the
 * header with the stored profile name, email and photo, and creates a HomeMenuController bound to
 * this fragment. showMenuItems builds the menu list, and taps on its items go back to the
 * controller's openMenuItem. Between onResume and onPause the fragment listens for preference
 * changes and reloads the header photo on each one. Session and token errors, and any loaded
 * profile, end in logout and in finishing the activity.
 */
package com.solravia.alt.intune.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.ProfileFragment;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.homeModel.AppUpdateData;
import com.solravia.alt.intune.modelClasses.homeModel.MenuData;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.LineDividerDecoration;
import com.solravia.alt.intune.utility.PreferenceStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

public class DrawerFragment extends Fragment implements View.OnClickListener,
		AppUpdateController.AppUpdateListener, SharedPreferences.OnSharedPreferenceChangeListener,
		LeftMenuAdapter1.OnMenuItemSelectListener {

	/**
	 * Set in onCreateView. onSharedPreferenceChanged and showMenuItems look up views in it, so
	 * they rely on the view having been created.
	 */
	private View rootView;
	/**
	 * Null until showMenuItems runs; onResume checks for that before resetting the selection.
	 */
	private com.solravia.alt.intune.home.LeftMenuAdapter1 drawerAdapter;
	private HomeMenuController presenter;

	private void initAnalytics() {
		// Objects.requireNonNull makes a null getActivity() fail here with NullPointerException rather than
		// later.
		com.google.android.gms.analytics.Tracker t = ((AppController) Objects.requireNonNull(getActivity()).getApplication()).getDefaultTracker();
		t.setScreenName("DrawerFragment");
		t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
	}

	private void bindHeaderViews() {
		TextView email = (AltTextView) rootView.findViewById(R.id.email);
		TextView userName = (AltTextView) rootView.findViewById(R.id.username);
		CircleImageView user = rootView.findViewById(R.id.profileImage);
		user.setOnClickListener(this);
		// The profile is loaded again for each check and each read. A null profile or a null field
		// leaves the layout's own text in place.
		if (PreferenceStore.loadUserProfile(getActivity()) != null && PreferenceStore.loadUserProfile(getActivity()).profileName != null) {
			userName.setText(PreferenceStore.loadUserProfile(getActivity()).profileName);
		}
		if (PreferenceStore.loadUserProfile(getActivity()) != null && PreferenceStore.loadUserProfile(getActivity()).email != null) {
			email.setText(PreferenceStore.loadUserProfile(getActivity()).email);
		}

		String url = null;
		// The photo is loaded only when AppUtils.isBlank does not report the stored path as blank.
		// The time-based signature forces a fresh fetch, and the user drawable is shown both while
		// loading and on error.
		if (PreferenceStore.getUserProfilePic(getActivity()) != null) {
			url = PreferenceStore.getUserProfilePic(getActivity());
		}
		if (!AppUtils.isBlank(url)) {
			AppUtils2.loadImageWithOptions(user, url, new RequestOptions().placeholder(R.drawable.user).error(R.drawable.user).signature(new com.bumptech.glide.signature.ObjectKey(String.valueOf(System.currentTimeMillis()))));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_drawer, container, false);
		initAnalytics();
		bindHeaderViews();
		// The controller is created after the header is bound and receives this fragment.
		presenter = new HomeMenuController(this);
		return rootView;
	}

	@Override
	public void onItemSelected(int position) {
		// Menu taps are passed to the controller by position.
		presenter.openMenuItem(position);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onPause() {
		// Removes the listener registered in onResume(); the two calls stay paired so the listener is
		// not left attached.
		PreferenceStore.unregisterListener(getActivity(), this);
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The header photo is the only view given this listener, so this is the only case. It
			// opens ProfileFragment through an Intent.
			case R.id.profileImage:
				startActivity(new Intent(getActivity(), ProfileFragment.class));
				break;
		}
	}

	@Override
	public void onError(String errorMsg, int requestCode, BaseController.ErrorCode errorCode) {
		// Only SESSION and UNOTHERISED_TOKEN are handled, and any other error code is ignored.
		// Both log the user out and finish the host activity. The session case shows a fixed
		// string resource, and the token case shows errorMsg when it is non-null.
		if (errorCode == BaseController.ErrorCode.SESSION) {
			AppUtils2.showToast(getActivity(), getActivity().getResources().getString(R.string.session));
			AppUtils2.logout(getActivity());
			getActivity().finish();
		} else if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
			if (errorMsg != null) {
				AppUtils2.showToast(getActivity(), errorMsg);
			}

			AppUtils2.logout(getActivity());
			getActivity().finish();
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
		// Reacts to a change of any key, not only the photo, by reloading the stored photo into
		// the header.
		CircleImageView user = rootView.findViewById(R.id.profileImage);
		if (PreferenceStore.getUserProfilePic(user.getContext()) != null) {
			AppUtils2.loadImage(user, PreferenceStore.getUserProfilePic(user.getContext()));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		AppController.getInstance()
				.trackScreenView("DirectoryFragment");
		PreferenceStore.registerListener(getActivity(), this);
		// Resets the highlighted menu entry to the first item each time the drawer resumes.
		if (drawerAdapter != null)
			drawerAdapter.setSelectedPosition(0);
	}

	public void showMenuItems(List<MenuData> menu) {
		// Each call installs a new adapter with this fragment as its selection listener and adds a
		// divider decoration to the same list.
		RecyclerView list = rootView.findViewById(R.id.left_drawer_items);
		list.setLayoutManager(new LinearLayoutManager(getActivity()));
		list.addItemDecoration(new LineDividerDecoration(Objects.requireNonNull(getActivity())));
		drawerAdapter = new com.solravia.alt.intune.home.LeftMenuAdapter1(getActivity(), menu, this);
		list.setAdapter(drawerAdapter);
	}

	@Override
	public void onAppUpdateLoaded(int requestCode, AppUpdateData data, String error) {

	}

	@Override
	public void onProfileLoaded(int arg0, String errorMsg, app.profile.Profile data) {

		// Any profile result, whatever its data or message, logs the user out and finishes the
		// host activity.
		AppUtils2.logout(getActivity());
		getActivity().finish();
	}
}
