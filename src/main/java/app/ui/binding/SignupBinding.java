/*
 * Binds a sign-up form. inflate creates the layout under a given parent and passes its root to
 * bind, which finds eight child views by id. bind stores those views, with the root cast to
 * ConstraintLayout, in final fields. The lookups run in a fixed order inside a labeled block, and
 * the first one that returns null leaves the block and turns its id into a NullPointerException
 * message. Only the three-argument inflate exists, so callers pass a parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public final class SignupBinding {
    private final ConstraintLayout rootView;

    public final TextInputEditText emailInput;

    public final TextInputEditText nameInput;

    public final TextInputEditText passwordInput;

    public final MaterialButton signupButton;

    public final TextView signupText;

    /**
     * The three layouts are found by their own ids: emailLayout under R.id.textField, nameLayout
     * under textField2 and passwordLayout under textField3. bind does not relate them to the
     * inputs.
     */
    public final TextInputLayout emailLayout;

    public final TextInputLayout nameLayout;

    public final TextInputLayout passwordLayout;

    /**
     * Arguments are matched by position, and the three TextInputEditText and three TextInputLayout
     * parameters each share a type. A swap in bind would compile but mix up the email, name and
     * password fields.
     */
    private SignupBinding(ConstraintLayout rootView,
            TextInputEditText emailInput, TextInputEditText nameInput,
            TextInputEditText passwordInput, MaterialButton signupButton,
            TextView signupText, TextInputLayout emailLayout,
            TextInputLayout nameLayout, TextInputLayout passwordLayout) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.signupButton = signupButton;
        this.signupText = signupText;
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.passwordLayout = passwordLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SignupBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root for bind to cast. Passing a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.signup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a new binding on every call, so binding the same root twice gives two objects that
     * refer to the same views.
     */
    public static SignupBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.email_signup;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.name_signup;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.password_signup;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.signup;
            MaterialButton signupButton = ViewBindings.findChildViewById(rootView, id);
            if (signupButton == null) {
                break missingId;
            }

            id = R.id.signup_text;
            TextView signupText = ViewBindings.findChildViewById(rootView, id);
            if (signupText == null) {
                break missingId;
            }

            // Lookups continue in this order after the five views above it, so when several views
            // are absent, the one reported is the earliest in this sequence.
            id = R.id.textField;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.textField2;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.textField3;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new SignupBinding((ConstraintLayout) rootView, emailInput, nameInput,
                    passwordInput, signupButton, signupText, emailLayout, nameLayout,
                    passwordLayout);
        }
        // For example, if name_signup is absent but email_signup was found, id holds
        // R.id.name_signup and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
