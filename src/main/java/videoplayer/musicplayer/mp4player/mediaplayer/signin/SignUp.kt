/*
 * Shows a sign-up form; tapping its button copies the name, email and password fields into a map
 * and passes it, with the email, to FirebaseSingleton. onCreateView sets the binding and
 * onViewCreated reads it, so the listener is attached only if inflation ran first.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.SignupBinding
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton

class SignUp : Fragment() {

    private var binding: SignupBinding? = null

    private fun submitSignUp(
        data: MutableMap<String, String>, binding: SignupBinding,it: View) {
        data["name"] = binding.nameInput.text.toString()
        data["email"] = binding.emailInput.text.toString()
        data["password"] = binding.passwordInput.text.toString()
        FirebaseSingleton.setSignupDataToFirebase(data, binding.emailInput.text.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = SignupBinding.inflate(layoutInflater, group, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // One map is shared by every tap, and each submit overwrites the same three keys, so it
        // never holds more than those.
        val data = HashMap<String, String>()
        binding?.let { mbinding ->
            mbinding.signupButton.setOnClickListener {
                submitSignUp(data, mbinding, it)
            }

        }
    }
}
