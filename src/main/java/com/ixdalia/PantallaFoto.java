/*
 * Lets the user take or pick a photo, crops it to a centred square no larger than 400 pixels,
 * writes it as a JPEG in the cache directory and uploads it through ConexionServidor.changePhoto.
 * showImageSourceDialog starts one of two picker activities, and onActivityResult passes the
 * returned bitmap to handleImage, which sets photo_subir, nombreImagen, ruta and puedeSubirla
 * together. The accept button starts AsyncClass2 only when the network is available and those
 * fields show a written file. The task reads the stored token on the main thread, uploads in the
 * background, and on an "OK" reply posts message 10 to handlerDescargas, which shows a toast and
 * calls InvocadorPantallas.irPerfilJugador.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallafotoBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PantallaFoto  extends Activity {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * a camera result from a gallery result.
     */
    private static final int PICK_FROM_CAMERA = 1;
    private static final int PICK_FROM_FILE = 2;
    /**
     * Side length in pixels of the uploaded square; larger crops are scaled down to 400x400,
     * smaller ones are kept at their own size.
     */
    private static final int IMAGE_SIZE = 400;
    private PantallafotoBinding binding;
    Bitmap photo_subir = null;
    /**
     * True only once handleImage has written the JPEG; a failed write sets it back to false.
     */
    boolean puedeSubirla;
    private AsyncClass2 tarea;
    String tokenGuardado = "";
    /**
     * Written by doInBackground on the worker thread and read by onPostExecute on the main thread
     * once the task finishes.
     */
    String mensajeDevueltoHilo = "";
    String nombreImagen  = "";
    String ruta = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallafotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            puedeSubirla = false;
            binding.bAtras.inicializaContexto(this);

            binding.vistaPrevia.setVisibility(View.GONE);

            binding.btnCrop.setOnClickListener(v -> showImageSourceDialog());

            binding.bAceptar.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(PantallaFoto.this)) {
                        // Tapping accept before any image has been written does nothing and shows
                        // no message.
                        if(puedeSubirla && !ruta.equalsIgnoreCase("") && !nombreImagen.equalsIgnoreCase("")) {
                            tarea = new AsyncClass2();
                            tarea.execute();
                        }
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
        } catch(Exception ee) {
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the previous image and upload state untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_FROM_CAMERA && data != null) {
                // Without an output URI the camera intent returns only a small thumbnail bitmap in
                // the "data" extra.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                handleImage(photo);
            } else if (requestCode == PICK_FROM_FILE && data != null) {
                Uri imageUri = data.getData();
                try {
                    // Loads the full-size gallery image; on IOException no state changes and no
                    // preview is shown.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    handleImage(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Takes the largest centred square: a 640x480 image gives x = 320 - 240 = 80 and a 480x480
     * crop; a 480x640 image gives y = 80 instead.
     */
    private Bitmap cropImage(Bitmap bitmap) {
        if (bitmap.getWidth() >= bitmap.getHeight())
            return Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - bitmap.getHeight() / 2, 0, bitmap.getHeight(), bitmap.getHeight());
        else
            return Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap.getWidth() / 2, bitmap.getWidth(), bitmap.getWidth());
    }

    private void handleImage(Bitmap bitmap) {
        photo_subir = cropImage(bitmap);

        // Reduce the image size if it exceeds IMAGE_SIZE dimensions
        if (photo_subir.getWidth() > IMAGE_SIZE || photo_subir.getHeight() > IMAGE_SIZE) {
            // The crop is already square, so scaling to IMAGE_SIZE on both sides keeps the aspect:
            // 480x480 becomes 400x400, while 300x300 is left as is.
            photo_subir = Bitmap.createScaledBitmap(photo_subir, IMAGE_SIZE, IMAGE_SIZE, true);
        }
        // A millisecond timestamp gives each pick a new file name, so earlier files stay in the
        // cache.
        nombreImagen = System.currentTimeMillis() + ".jpg";

        File stream = new File(getCacheDir() + File.separator + nombreImagen);

        // ruta and nombreImagen are updated before the write; if it fails, puedeSubirla being
        // false is what blocks the upload.
        ruta = stream.getAbsolutePath();

        try {
            if (!stream.exists()) {
                stream.createNewFile();
            }

            try (FileOutputStream fos = new FileOutputStream(stream)) {
                photo_subir.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }


        } catch (IOException e) {
            e.printStackTrace();
            puedeSubirla = false;
            return;
        }

        // Set only after the JPEG was written. The IOException path clears this and returns
        // early.
        puedeSubirla = true;

        // The preview appears only after a successful write.
        binding.ivPhoto.setImageBitmap(photo_subir);
        binding.vistaPrevia.setVisibility(View.VISIBLE);
    }

    private void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.seleccionaImagen));
        CharSequence[] items = {getString(R.string.camara), getString(R.string.galeria)};

        builder.setItems(items, (dialog, which) -> {
            // which is the index into items, so 0 is the camera entry and 1 the gallery entry.
            switch (which) {
                case 0:
                    openCamera();
                    break;
                case 1:
                    openGallery();
                    break;
            }
        });

        builder.show();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, PICK_FROM_CAMERA);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_FROM_FILE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (photo_subir != null) {
            binding.ivPhoto.setImageBitmap(photo_subir);
        }
    }

    /**
     * Cancels the running upload and drops the reference; called when the progress dialog is
     * cancelled and again after onPostExecute.
     */
    private void handleOnBackButton2() {
        if (tarea != null) {
            tarea.cancel(true);
            tarea = null;
        }
    }

    /**
     * Bound to the main looper so the toast and screen change run on the UI thread.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 10) {

                try {
                    Toast.makeText(PantallaFoto.this, getString(R.string.imagenCambiadaCorrectamente), Toast.LENGTH_LONG).show();
                    InvocadorPantallas.irPerfilJugador(PantallaFoto.this);
                } catch (Exception e) {
                }

            }
        }
    };

    /**
     * Uploads the file at ruta; onPreExecute must read the token before doInBackground sends it.
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                DaoFichero daoFichero = new DaoFichero();
                // If no login is stored, tokenGuardado keeps its earlier value, the empty string
                // on a first upload.
                Login unJugador = daoFichero.leerJugador(getApplicationContext());
                if (unJugador != null)
                    tokenGuardado = unJugador.token;

                dialog = ProgressDialog.show(PantallaFoto.this, "", getString(R.string.cargando));
                // Back cancels the dialog, and its cancel listener then cancels the task.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                dialog.setOnCancelListener(arg0 -> handleOnBackButton2());
            } catch (Exception ee) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ConexionServidor conexion = new ConexionServidor();

            mensajeDevueltoHilo = conexion.changePhoto(tokenGuardado, ruta, nombreImagen);

            return null;
        }

        @Override
        protected void onPostExecute(Void valorDevueltoDoInBackground) {
            // Only a case-insensitive "OK" counts as success; "NO", any other text or an empty
            // reply shows the same failure toast.
            if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {
                if (mensajeDevueltoHilo.equalsIgnoreCase("OK")) {
                    Message m = new Message();
                    m.what = 10;
                    handlerDescargas.sendMessage(m);
                } else {
                    if (mensajeDevueltoHilo.equalsIgnoreCase("NO")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.noImagenCambiadaCorrectamente), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.noImagenCambiadaCorrectamente), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.noImagenCambiadaCorrectamente), Toast.LENGTH_LONG).show();
            }

            // Runs on every outcome, so the progress dialog always closes.
            dialog.dismiss();
            handleOnBackButton2();
        }
    }

}
