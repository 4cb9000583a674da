/*
 * Abstract base for the full-list notification item binding. It holds the title, description,
 * assistant text, image, two guidelines and a nested avatar binding. It also keeps protected data,
 * interactor and position slots for a subclass to fill when it binds.
 */
package com.weldatra.advodroid.databinding;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantItemFulllistNotificationViewBinding extends android.databinding.ViewDataBinding {

    protected AssistantMessageModel mData;
    protected UserActionInteractor mInteractor;
    protected int mPosition;
    public final ViewAssistantAvatarBinding assistantAvatar;
    public final TextView assistantText;
    public final TextView description;
    public final ImageView image;
    public final Guideline leftGuideLine;
    public final Guideline rightGuideLine;
    public final TextView title;

    protected AssistantItemFulllistNotificationViewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ViewAssistantAvatarBinding assistantAvatar, TextView assistantText, TextView description, ImageView image, Guideline leftGuideLine,
        Guideline rightGuideLine, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantAvatar = assistantAvatar;
        // Registers the avatar binding as a child so this binding's pending-binding pass also runs
        // the avatar's.
        setContainedBinding(this.assistantAvatar);
        this.assistantText = assistantText;
        this.description = description;
        this.image = image;
        this.leftGuideLine = leftGuideLine;
        this.rightGuideLine = rightGuideLine;
        this.title = title;
    }
}
