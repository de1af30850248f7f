package com.ixdalia.paddleLevelForm;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixdalia.DaoFichero;
import com.ixdalia.R;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.ActivityPaddleLevelFormBinding;
import com.ixdalia.modelo.Login;

/**
 * Paddle level questionnaire: intro (step 1), explanation (2), the questions of steps 3 and 4,
 * the level the server calculates from the answers (5) and the closing screen (step 1 again,
 * as the end of the form). Back goes to the previous step.
 */
public class PaddleLevelFormActivity extends AppCompatActivity {

    // Read by the steps the system recreates without it; kept across a configuration change
    PaddleFormQuestions formQuestions;
    private String pendingNivel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPaddleLevelFormBinding binding = ActivityPaddleLevelFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        formQuestions = (PaddleFormQuestions) getLastCustomNonConfigurationInstance();
        if (formQuestions == null) {
            formQuestions = new PaddleFormQuestions(this);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new PaddleFormStep1Fragment(false))
                    .commit();
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The answers already given outlive a rotation; the context is only read while building the options
        return formQuestions;
    }

    /**
     * Called by each step's next button with the number of the step just finished.
     */
    public void nextStep(int step) {
        switch (step) {
            case 1:
                muestraPaso(new PaddleFormStep2Fragment());
                break;
            case 2:
                muestraPaso(new PaddleFormStep3Fragment(formQuestions));
                break;
            case 3:
                muestraPaso(new PaddleFormStep4Fragment(formQuestions));
                break;
            case 4:
                new CalculateLevelTask().execute();
                break;
            case 5:
                muestraPaso(new PaddleFormStep1Fragment(true));
                break;
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (pendingNivel != null) {
            String nivel = pendingNivel;
            pendingNivel = null;
            muestraPaso(PaddleFormStep5Fragment.newInstance(nivel));
        }
    }

    private void muestraPaso(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, 0, 0)
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private class CalculateLevelTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            Login login = new DaoFichero().leerJugador(getApplicationContext());
            if (login == null) {
                return "";
            }
            // The server's questions with a check take the switch answers (3, 6, 9) and the
            // answer that depends on each (4, 7, 10); the other answers go in order.
            return new ConexionServidor().calculatePaddleLevel(login.token,
                    formQuestions.getAnswer1(),
                    formQuestions.getAnswer3(), formQuestions.getAnswer4(),
                    formQuestions.getAnswer6(), formQuestions.getAnswer7(),
                    formQuestions.getAnswer2(),
                    formQuestions.getAnswer9(), formQuestions.getAnswer10(),
                    formQuestions.getAnswer5(), formQuestions.getAnswer8(),
                    formQuestions.getAnswer11(), formQuestions.getAnswer12());
        }

        @Override
        protected void onPostExecute(String nivel) {
            if (isFinishing()) {
                return;
            }
            // An empty reply is a failed request: the form stays on step 4 to try again
            if (nivel == null || nivel.trim().isEmpty()) {
                Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
            } else if (getSupportFragmentManager().isStateSaved()) {
                pendingNivel = nivel.trim();
            } else {
                muestraPaso(PaddleFormStep5Fragment.newInstance(nivel.trim()));
            }
        }
    }
}
