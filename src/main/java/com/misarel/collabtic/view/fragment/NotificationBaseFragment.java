/*
 * Holds the list behaviour shared by the notification tab fragments. onCreateView inflates a
 * layout with one RecyclerView and binds it through ButterKnife. It then gives the RecyclerView a
 * vertical LinearLayoutManager and a NotificationAllAdapter built on this fragment's
 * notificationDataList. Callers supply data through updateNotificationAdapter. That method works
 * only after onCreateView, because the adapter field is set there.
 */
package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.DisplayNotificationMobile.Datainfo;
import com.misarel.collabtic.view.adapter.NotificationAllAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class NotificationBaseFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.frag_notification_base_rv)
    RecyclerView mRecyclerView;
    NotificationAllAdapter notificationAllAdapter;
    /**
     * The adapter keeps a reference to this list, so later updates change its contents in place
     * and never assign a new list.
     */
    List<Datainfo> notificationDataList = new ArrayList<>();
    Context context;
    View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_notification_base, container, false);
        unbinder = ButterKnife.bind(this, view);

        context = getActivity();
        notificationDataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        notificationAllAdapter = new NotificationAllAdapter(getActivity(), notificationDataList);
        mRecyclerView.setAdapter(notificationAllAdapter);

        return view;
    }

    /**
     * Empties and refills the list the adapter holds, then redraws every row. An empty
     * responseList leaves the view empty, and a null one throws from addAll.
     */
    public void updateNotificationAdapter(List<Datainfo> responseList) {
        notificationDataList.clear();
        notificationDataList.addAll(responseList);
        notificationAllAdapter.notifyDataSetChanged();
    }

}
