/*
 * Base fragment that inflates a subclass layout and turns the raw lifecycle into posted hooks that
 * run in a fixed order: onInitView after the view exists, onInitData on the next resume,
 * onLazyLoad once the fragment is both resumed and not hidden, and onResumeDelayed after each
 * resume. Hooks wait in two lists and are drained onto the shared handler, so they run after the
 * current lifecycle callback returns and in posting order. A subclass-supplied state map is
 * written to the instance-state bundle by key and read back when the view is rebuilt. Most hooks
 * catch and log their exceptions instead of throwing.
 */
package com.brabevio.demo.base.app;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabevio.abc.log.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbsFragment extends BaseFragment {

    /**
     * True when the user-visible hint was last set to false; onResume replays it into
     * onHiddenChanged.
     */
    private boolean hidden = false;

    protected String logTag = "AbsFragment";
    /**
     * Runnables posted once on the next onResume and then removed; each view creation adds
     * onInitData here.
     */
    private List<Runnable> resumeTasks;
    /**
     * Runnables held until the fragment is resumed and not hidden, then posted once; each view
     * creation adds onLazyLoad here.
     */
    private List<Runnable> visibleTasks;
    /**
     * Bundle passed to the latest onViewCreated; null on a fresh start.
     */
    protected Bundle savedState = null;

    public AbsFragment() {
        hidden = false;
        logTag = "AbsFragment";
        resumeTasks = new ArrayList<>();
        visibleTasks = new ArrayList<>();
    }

    public boolean isInvisible(){
        return !isVisible();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.savedState = savedInstanceState;
        // Posting defers onInitView until this callback returns, and because the init-data task is
        // posted later from onResume on the same handler, the view is initialised before data
        // loads.
        mainHandler.post(viewReadyTask);
        if (savedInstanceState != null) {
            try {
                Map<String, Serializable> stateMap = getStateMap();
                if (stateMap != null) {
                    // Loops over a copied key array while writing into the map; keys come from
                    // getStateMap, and a key missing from the bundle gets null.
                    String[] strings = stateMap.keySet().toArray(new String[0]);
                    for (String key : strings) {
                        stateMap.put(key, savedInstanceState.getSerializable(key));
                    }
                    onArgumentsLoaded(stateMap);
                }
            } catch (Throwable e) {
                LogUtil.logThrowable(logTag, e);
            }
        }
        // Queued again on every view creation, so a view rebuilt after onDestroyView loads its
        // data again on the next resume.
        resumeTasks.add(initDataTask);
        visibleTasks.add(lazyLoadTask);
    }

    final Runnable viewReadyTask = new Runnable() {
        @Override
        public void run() {
            try {
                View view = getView();
                if (view != null) {
                    onInitView(view);
                }
            } catch (Throwable e) {
                LogUtil.logThrowable(logTag, e);
            }
        }
    };

    @Override
    public final void onResume() {
        super.onResume();
        if (resumeTasks != null && resumeTasks.size() > 0) {
            while (resumeTasks.size() > 0) {
                mainHandler.post(resumeTasks.remove(0));
            }
        }
        try {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onResumeDelayed();
                }
            });
            // Replays the last hidden state (the user-visible hint or a hiding transaction) so that
            // visible tasks queued before resume get posted now.
            onHiddenChanged(hidden || isHidden());
        } catch (Exception e) {
            LogUtil.logThrowable(logTag, e);
        }
    }

    /**
     * A task added after onResume waits for the following resume.
     */
    protected void addResumeTask(Runnable runnable) {
        resumeTasks.add(runnable);
    }

    protected void onResumeDelayed() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The isResumed check keeps tasks from being posted while paused; a hint or hide that
        // arrives before resume is covered by the replay in onResume.
        if (isResumed() && !hidden && visibleTasks.size() > 0) {
            while (visibleTasks.size() > 0) {
                mainHandler.post(visibleTasks.remove(0));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        hidden = !getUserVisibleHint();
        onHiddenChanged(hidden);
    }

    protected void onLazyLoad() {
    }

    protected abstract void onInitView(View view);

    protected void onArgumentsLoaded(Map<String, Serializable> arguments) {

    }

    /**
     * The default map is empty, so nothing is saved or restored; a subclass returns a map whose
     * keys name the values to keep, and the same key set drives both saving and restoring.
     */
    protected Map<String, Serializable> getStateMap() {
        return new HashMap<>();
    }

    final Runnable initDataTask = new Runnable() {
        @Override
        public void run() {
            try {
                onInitData();
            } catch (Throwable e) {
                LogUtil.logThrowable(logTag, e);
            }
        }
    };
    final Runnable lazyLoadTask = new Runnable() {
        @Override
        public void run() {
            try {
                onLazyLoad();
            } catch (Exception e) {
                LogUtil.logThrowable(logTag, e);
            }
        }
    };

    protected abstract void onInitData();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending post on this handler, including unrun hooks and anything from
        // postSafely, so none of them run against the destroyed view.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Map<String, Serializable> stateMap = getStateMap();
        if (stateMap != null) {
            for (Map.Entry<String, Serializable> kvp : stateMap.entrySet()) {
                outState.putSerializable(kvp.getKey(), kvp.getValue());
            }
        }
        super.onSaveInstanceState(outState);
    }

    protected void bindClickListener(View view, final View.OnClickListener listener) {
        // A null view or listener leaves the view untouched.
        if (view == null || listener == null) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A click within 500 ms of the previous isClickAllowed call is dropped, and an
                    // exception from the listener is logged rather than thrown.
                    if (isClickAllowed() && listener != null) {
                        listener.onClick(v);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable(logTag, e);
                }
            }
        });
    }

}
