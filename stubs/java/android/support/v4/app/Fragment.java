// Stand-in for the support library's Fragment as this app shipped it (renamed members); hands its work to a framework Fragment.
package android.support.v4.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    private Bundle arguments;
    private boolean userVisibleHint = true;
    Host host;
    View view;
    private FragmentManager childManager;

    /** The framework fragment that FragmentManager adds for each stub Fragment; it forwards its lifecycle to the stub. */
    public static class Host extends android.app.Fragment {
        Fragment fragment;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (fragment == null) {
                return;
            }
            fragment.host = this;
            fragment.a(context);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return fragment == null ? null : (fragment.view = fragment.a(inflater, container, state));
        }

        @Override
        public void onActivityCreated(Bundle state) {
            super.onActivityCreated(state);
            if (fragment != null) fragment.b(state);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (fragment != null) fragment.e_();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (fragment != null) fragment.s_();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (fragment != null) fragment.r_();
        }

        @Override
        public void onStop() {
            super.onStop();
            if (fragment != null) fragment.t();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (fragment != null) {
                fragment.h();
                fragment.view = null;
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (fragment != null) fragment.f();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            if (fragment != null) fragment.host = null;
        }
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentActivity getActivity() {
        return host == null ? null : (FragmentActivity) host.getActivity();
    }

    public Context getContext() {
        return getActivity();
    }

    /**
     * When the fragment is not attached, getActivity is null and this throws NullPointerException,
     * whereas the support library throws IllegalStateException.
     */
    public Resources getResources() {
        return getActivity().getResources();
    }

    public View getView() {
        return view;
    }

    public FragmentManager getFragmentManager() {
        return getActivity() == null ? null : getActivity().getSupportFragmentManager();
    }

    public FragmentManager getChildFragmentManager() {
        if (childManager == null && host != null) {
            childManager = new FragmentManager(host.getChildFragmentManager());
        }
        return childManager;
    }

    /**
     * Only records the flag; the support library also starts a fragment whose start was deferred
     * when the hint turns true before it started.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    /** Attach: then onAttach. */
    public void a(Context context) {
        onAttach(context);
    }

    public void onAttach(Context context) {
    }

    /** Creates the view: by default onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return onCreateView(inflater, container, state);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return null;
    }

    /** The view and the host activity exist. */
    public void b(Bundle state) {
    }

    /** Start: then onStart. */
    public void e_() {
        onStart();
    }

    protected void onStart() {
    }

    /** Resume: then onResume. */
    public void s_() {
        onResume();
    }

    protected void onResume() {
    }

    /** Pause: then onPause. */
    public void r_() {
        onPause();
    }

    protected void onPause() {
    }

    /** Stop: then onStop. */
    public void t() {
        onStop();
    }

    protected void onStop() {
    }

    /** Destroy view: then onDestroyView. */
    public void h() {
        onDestroyView();
    }

    public void onDestroyView() {
    }

    /** Destroy: then onDestroy. */
    public void f() {
        onDestroy();
    }

    public void onDestroy() {
    }
}
