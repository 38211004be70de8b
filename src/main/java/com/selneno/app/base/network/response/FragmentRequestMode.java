/*
 * A RequestMode that also carries the BaseFragment given to its constructor, kept in a public
 * field that can be reassigned later.
 */
package com.selneno.app.base.network.response;

import com.selneno.app.base.network.RequestMode;
import com.selneno.app.ui.find.BaseFragment;

public class FragmentRequestMode extends RequestMode{
    public BaseFragment fragment;

    public FragmentRequestMode(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
