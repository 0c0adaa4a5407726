/*
 * Shows the sign-in calendar and the sign button. onAttach keeps the host when it implements
 * ProgressCallback, so the two arrow listeners can forward codes to it. Each onResume asks
 * SignRequest for the current sign-in view; SignInInfoCallback stores the date, streak and point
 * values on this fragment and updates the views. A click on the sign button sends a sign request,
 * and SignInResultCallback reads those same stored values, so it depends on a view result having
 * arrived first.
 */
package com.galnolor.mall.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.ProgressCallback;
import com.galnolor.mall.request.SignRequest;
import com.galnolor.mall.widgets.CalendarView;

public final class SignInFragment extends Fragment {
    private View rootView;
    private View backView;
    SignRequest signInLoader = new SignRequest();
    /**
     * Set in onAttach only when the host implements ProgressCallback; the arrow listeners check it
     * for null before use.
     */
    ProgressCallback callbackActivity;
    /**
     * Package-visible state written by SignInInfoCallback and read by SignInResultCallback. It
     * holds the defaults (null and 0) until the first view result arrives.
     */
    String currentDate;
    int continuousDays;
    int todayPoints;
    int tomorrowPoints;
    TextView signDaysText;
    Button signButton;
    CalendarView calendarView;
    TextView monthText;
    private View leftView;
    private View rightView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ProgressCallback) {
            callbackActivity = (ProgressCallback) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and wired only once; later calls reuse the cached tree and its listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sign_in,null);
            backView = rootView.findViewById(R.id.title_back_button);
            backView.setOnClickListener(new BackClickListener(this));
            TextView titleText = (TextView) rootView.findViewById(R.id.title_content_text);
            titleText.setText(getResources().getString(R.string.sign_in));
            signDaysText = (TextView) rootView.findViewById(R.id.sign_days);
            signButton = (Button) rootView.findViewById(R.id.sign_in);
            calendarView = (CalendarView) rootView.findViewById(R.id.calender_view);
            monthText = (TextView) rootView.findViewById(R.id.month_text);
            leftView = rootView.findViewById(R.id.sign_int_left);
            rightView = rootView.findViewById(R.id.sign_int_right);

            leftView.setOnClickListener(new FirstActionClickListener(this));
            rightView.setOnClickListener(new SecondActionClickListener(this));
        }
        // Detached from any earlier parent, because a View can have only one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // These two run on every view creation, outside the first-time block, so the sign listener
        // is replaced each time.
        calendarView.setSelectMore(true);
        signButton.setOnClickListener(new SignInClickListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the sign-in data on every resume, so the calendar and the button follow the
        // current day.
        signInLoader.requestView(new SignInInfoCallback(this));
    }
}
