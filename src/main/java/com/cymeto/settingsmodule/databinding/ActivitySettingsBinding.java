/*
 * Binds the activity_settings layout: a RelativeLayout root and sixteen public view references,
 * ten TextViews, one Button, one LinearLayout, three RelativeLayouts and a NavigationBar. inflate
 * never lets the inflater attach; it adds the result to the parent itself when asked and then
 * calls bind. bind looks up every view by ID in a fixed nested sequence and returns a binding only
 * when all sixteen are present, otherwise it throws, naming the first absent one. The fields are
 * final, so a binding keeps the views found at bind time.
 */
package com.cymeto.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeto.publicmodule.weight.NavigationBar;
import com.cymeto.settingsmodule.R;

public final class ActivitySettingsBinding implements ViewBinding {
    public final TextView beian;
    public final TextView btCancelaccount;
    public final Button btLoginout;
    public final TextView btPrivacy;
    public final TextView btRevoke;
    public final TextView btShare;
    public final TextView btUserxy;
    public final LinearLayout llPhone;
    public final RelativeLayout rlAbout;
    public final RelativeLayout rlAbout1;
    public final RelativeLayout rlClearCache;
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final NavigationBar titleNv;
    public final TextView tvCache;
    public final TextView tvPhone;
    public final TextView tvResetPwd;
    public final TextView tvVersion;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the parameters
     * follow the field order, with the root first.
     */
    private ActivitySettingsBinding(RelativeLayout rootView, TextView beian, TextView btCancelaccount, Button btLoginout, TextView btPrivacy, TextView btRevoke, TextView btShare, TextView btUserxy, LinearLayout llPhone, RelativeLayout rlAbout, RelativeLayout rlAbout1, RelativeLayout rlClearCache, NavigationBar titleNv, TextView tvCache, TextView tvPhone, TextView tvResetPwd, TextView tvVersion) {
        this.rootView = rootView;
        this.beian = beian;
        this.btCancelaccount = btCancelaccount;
        this.btLoginout = btLoginout;
        this.btPrivacy = btPrivacy;
        this.btRevoke = btRevoke;
        this.btShare = btShare;
        this.btUserxy = btUserxy;
        this.llPhone = llPhone;
        this.rlAbout = rlAbout;
        this.rlAbout1 = rlAbout1;
        this.rlClearCache = rlClearCache;
        this.titleNv = titleNv;
        this.tvCache = tvCache;
        this.tvPhone = tvPhone;
        this.tvResetPwd = tvResetPwd;
        this.tvVersion = tvVersion;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflate with a null parent and attachToParent false, so the root comes back
     * detached.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * attachToParent is applied with addView after inflation rather than passed to the inflater; a
     * null parent with attachToParent true fails at addView.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * The lookups run in alphabetical order of the IDs, from beian to tv_version. Each is nested
     * inside the previous success, so a lookup happens only if every earlier one found its view.
     */
    public static ActivitySettingsBinding bind(View rootView) {
        // id is reassigned before each lookup and is the only state carried to the failure path
        // below.
        int id = R.id.beian;
        TextView beian = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (beian != null) {
            id = R.id.bt_cancelaccount;
            TextView btCancelaccount = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (btCancelaccount != null) {
                id = R.id.bt_loginout;
                // bt_loginout is the one ID cast to Button; if the layout declares a view there
                // that is not a Button, the cast throws ClassCastException instead of the
                // missing-view exception.
                Button btLoginout = (Button)ViewBindings.findChildViewById(rootView, id);
                if (btLoginout != null) {
                    id = R.id.bt_privacy;
                    TextView btPrivacy = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (btPrivacy != null) {
                        id = R.id.bt_revoke;
                        TextView btRevoke = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (btRevoke != null) {
                            id = R.id.bt_share;
                            TextView btShare = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (btShare != null) {
                                id = R.id.bt_userxy;
                                TextView btUserxy = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (btUserxy != null) {
                                    id = R.id.ll_phone;
                                    LinearLayout llPhone = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (llPhone != null) {
                                        id = R.id.rl_about;
                                        RelativeLayout rlAbout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                        if (rlAbout != null) {
                                            id = R.id.rl_about1;
                                            RelativeLayout rlAbout1 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                            if (rlAbout1 != null) {
                                                id = R.id.rl_clear_cache;
                                                RelativeLayout rlClearCache = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                if (rlClearCache != null) {
                                                    id = R.id.title_nv;
                                                    NavigationBar titleNv = (NavigationBar)ViewBindings.findChildViewById(rootView, id);
                                                    if (titleNv != null) {
                                                        id = R.id.tv_cache;
                                                        TextView tvCache = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                        if (tvCache != null) {
                                                            id = R.id.tv_phone;
                                                            TextView tvPhone = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (tvPhone != null) {
                                                                id = R.id.tv_reset_pwd;
                                                                TextView tvResetPwd = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                if (tvResetPwd != null) {
                                                                    id = R.id.tv_version;
                                                                    TextView tvVersion = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvVersion != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null; the root cast throws ClassCastException
                                                                        // if rootView is not a RelativeLayout.
                                                                        return new ActivitySettingsBinding((RelativeLayout)rootView, beian, btCancelaccount, btLoginout, btPrivacy, btRevoke, btShare, btUserxy, llPhone, rlAbout, rlAbout1, rlClearCache, titleNv, tvCache, tvPhone, tvResetPwd, tvVersion);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If tv_phone is absent while every earlier ID is found, id was last set to R.id.tv_phone,
        // so that name is reported, and tv_reset_pwd and tv_version are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the layout mismatch as a NullPointerException instead of returning null, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
