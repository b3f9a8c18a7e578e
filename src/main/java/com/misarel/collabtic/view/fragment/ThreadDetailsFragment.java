package com.misarel.collabtic.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * The thread details screen of the first app version, replaced by ThreadDetailsFragmentNew and
 * ThreadContentFragment; nothing opens it any more and Dagger injects nothing into it.
 */
public class ThreadDetailsFragment extends Fragment {
}
