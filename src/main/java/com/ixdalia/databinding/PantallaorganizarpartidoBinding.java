/*
 * Binds the views of the pantallaorganizarpartido layout resource into one object of typed, final
 * fields. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated root to bind; both paths end in bind. bind looks up every required id under the
 * root in a fixed order. If all are found, the private constructor stores them and getRoot returns
 * the root LinearLayout. If any is absent, no binding is returned and a NullPointerException names
 * the first id that could not be found.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

/**
 * Every field is final and set once in the constructor, so an instance is a fixed snapshot of one
 * inflated view tree. Each public field name matches the R.id name that bind looks up for it.
 * Renaming an id in the layout therefore changes the field name here and every caller that reads
 * it.
 */
public final class PantallaorganizarpartidoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that was passed to
   * bind, narrowed to LinearLayout there, so the layout's top-level element has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Layout-prefixed fields start with a capital letter because the ids in R.id do. Callers
   * must spell them that way, and they are distinct from the lower-case layout-prefixed fields
   * further down.
   */
  @NonNull
  public final LinearLayout LayoutCompetitive;

  @NonNull
  public final LinearLayout LayoutDeporte;

  @NonNull
  public final LinearLayout LayoutDiaYHora;

  @NonNull
  public final LinearLayout LayoutDonde;

  @NonNull
  public final LinearLayout LayoutDuracion;

  @NonNull
  public final LinearLayout LayoutGrupo;

  @NonNull
  public final LinearLayout LayoutMunicipio;

  @NonNull
  public final LinearLayout LayoutOficial;

  @NonNull
  public final LinearLayout LayoutParejaFija;

  @NonNull
  public final LinearLayout LayoutPista;

  @NonNull
  public final LinearLayout LayoutProvincia;

  /**
   * The arrow fields are plain ImageViews. Nothing in this class sets their image or rotation;
   * that is left to the code that uses the binding.
   */
  @NonNull
  public final ImageView arrowDeporte;

  @NonNull
  public final ImageView arrowDiaYHora;

  @NonNull
  public final ImageView arrowDonde;

  @NonNull
  public final ImageView arrowGrupo;

  /**
   * Both arrowMoreOptionsDown and arrowMoreOptionsForward are required by bind, so the layout must
   * contain both ids even if only one of them is shown at a time.
   */
  @NonNull
  public final ImageView arrowMoreOptionsDown;

  @NonNull
  public final ImageView arrowMoreOptionsForward;

  @NonNull
  public final ImageView arrowMunicipio;

  @NonNull
  public final ImageView arrowPista;

  @NonNull
  public final ImageView arrowProvincia;

  /**
   * Typed as the project's own BotonAtras view rather than a platform widget. If the view with
   * this id were declared with another class in the layout, the assignment in bind would fail with
   * a ClassCastException instead of returning null.
   */
  @NonNull
  public final BotonAtras bAtras;

  /**
   * This save control is an ImageView, not a Button. Click handling has to be attached to it as to
   * any other view.
   */
  @NonNull
  public final ImageView bGuardarOrganizar;

  /**
   * The check fields are MaterialCheckBox instances. Their checked state is whatever the layout or
   * the calling code sets, since this class never reads or writes it.
   */
  @NonNull
  public final MaterialCheckBox checkLibre;

  @NonNull
  public final MaterialCheckBox checkObligatorioTelefono;

  @NonNull
  public final MaterialCheckBox checkOficial;

  @NonNull
  public final MaterialCheckBox checkPublico;

  @NonNull
  public final MaterialCheckBox checkPuedenInvitar;

  @NonNull
  public final MaterialCheckBox checkRecordar;

  /**
   * A SwitchMaterial, so callers read its on/off state through the usual compound-button API, just
   * as they do for parejaFija below.
   */
  @NonNull
  public final SwitchMaterial competitive;

  /**
   * editDuracion, editNumeroJugadores and editPrecio are declared as plain EditText, while
   * editNombrePartido and editQuiereNormas are TextInputEditText. Both kinds are EditText
   * subclasses, so text can be read from all five the same way.
   */
  @NonNull
  public final EditText editDuracion;

  @NonNull
  public final TextInputEditText editNombrePartido;

  @NonNull
  public final EditText editNumeroJugadores;

  @NonNull
  public final EditText editPrecio;

  @NonNull
  public final TextInputEditText editQuiereNormas;

  /**
   * The lower-case layout fields are LinearLayout containers. Showing or hiding one affects all of
   * its children together.
   */
  @NonNull
  public final LinearLayout layoutMoreOptions;

  @NonNull
  public final LinearLayout layoutNivel;

  @NonNull
  public final LinearLayout layoutPagoOnline;

  @NonNull
  public final LinearLayout layoutPagoOnlineActivado;

  @NonNull
  public final LinearLayout layoutTotalRevenue;

  @NonNull
  public final SwitchMaterial parejaFija;

  /**
   * Both spinners are bound without an adapter. Until the calling code sets one, they have no
   * items to show.
   */
  @NonNull
  public final Spinner spinnerDevolucion;

  @NonNull
  public final Spinner spinnerEventRepeat;

  /**
   * The t-prefixed fields from here on are TextViews, with one exception: tMoreOptions is a
   * LinearLayout.
   */
  @NonNull
  public final TextView tDeporte;

  @NonNull
  public final TextView tDesde;

  @NonNull
  public final TextView tDiaYHora;

  @NonNull
  public final TextView tDonde;

  @NonNull
  public final TextView tDuracion;

  @NonNull
  public final TextView tEfectivo;

  @NonNull
  public final TextView tEfectivoYTiket;

  @NonNull
  public final TextView tFemenino;

  @NonNull
  public final TextView tGrupo;

  @NonNull
  public final TextView tHasta;

  @NonNull
  public final TextView tLibre;

  @NonNull
  public final TextView tMasculino;

  @NonNull
  public final TextView tMetodoPago;

  @NonNull
  public final TextView tMixto;

  /**
   * Despite the t prefix, this field is a LinearLayout, not a TextView. Code that treats it as
   * text, for example by casting it to TextView, would fail.
   */
  @NonNull
  public final LinearLayout tMoreOptions;

  @NonNull
  public final TextView tMunicipio;

  @NonNull
  public final TextView tNumeroJugadores;

  @NonNull
  public final TextView tOficial;

  @NonNull
  public final TextView tPista;

  @NonNull
  public final TextView tPrecio;

  @NonNull
  public final TextView tPrecioInfo;

  @NonNull
  public final TextView tProvincia;

  @NonNull
  public final TextView tPublico;

  @NonNull
  public final TextView tPuedenInvitar;

  @NonNull
  public final TextView tRecordar;

  @NonNull
  public final TextView tSexo;

  @NonNull
  public final TextView tSexoLibre;

  @NonNull
  public final TextView tSimboloPrecio;

  @NonNull
  public final TextView tTiket;

  @NonNull
  public final TextView tTotalRevenue;

  /**
   * viewOficial and viewPista are MaterialDivider lines, not general views. They are bound so
   * callers can change their visibility along with the sections near them.
   */
  @NonNull
  public final MaterialDivider viewOficial;

  @NonNull
  public final MaterialDivider viewPista;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument has
   * already been checked for null. Several parameters share a type, such as the eleven capitalised
   * LinearLayouts. Swapping two of them in the call inside bind would still compile and would
   * silently wire the wrong views, so the argument order there must follow this parameter list
   * exactly.
   */
  private PantallaorganizarpartidoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutCompetitive, @NonNull LinearLayout LayoutDeporte,
      @NonNull LinearLayout LayoutDiaYHora, @NonNull LinearLayout LayoutDonde,
      @NonNull LinearLayout LayoutDuracion, @NonNull LinearLayout LayoutGrupo,
      @NonNull LinearLayout LayoutMunicipio, @NonNull LinearLayout LayoutOficial,
      @NonNull LinearLayout LayoutParejaFija, @NonNull LinearLayout LayoutPista,
      @NonNull LinearLayout LayoutProvincia, @NonNull ImageView arrowDeporte,
      @NonNull ImageView arrowDiaYHora, @NonNull ImageView arrowDonde, @NonNull ImageView arrowGrupo,
      @NonNull ImageView arrowMoreOptionsDown, @NonNull ImageView arrowMoreOptionsForward,
      @NonNull ImageView arrowMunicipio, @NonNull ImageView arrowPista,
      @NonNull ImageView arrowProvincia, @NonNull BotonAtras bAtras,
      @NonNull ImageView bGuardarOrganizar, @NonNull MaterialCheckBox checkLibre,
      @NonNull MaterialCheckBox checkObligatorioTelefono, @NonNull MaterialCheckBox checkOficial,
      @NonNull MaterialCheckBox checkPublico, @NonNull MaterialCheckBox checkPuedenInvitar,
      @NonNull MaterialCheckBox checkRecordar, @NonNull SwitchMaterial competitive,
      @NonNull EditText editDuracion, @NonNull TextInputEditText editNombrePartido,
      @NonNull EditText editNumeroJugadores, @NonNull EditText editPrecio,
      @NonNull TextInputEditText editQuiereNormas, @NonNull LinearLayout layoutMoreOptions,
      @NonNull LinearLayout layoutNivel, @NonNull LinearLayout layoutPagoOnline,
      @NonNull LinearLayout layoutPagoOnlineActivado, @NonNull LinearLayout layoutTotalRevenue,
      @NonNull SwitchMaterial parejaFija, @NonNull Spinner spinnerDevolucion,
      @NonNull Spinner spinnerEventRepeat, @NonNull TextView tDeporte, @NonNull TextView tDesde,
      @NonNull TextView tDiaYHora, @NonNull TextView tDonde, @NonNull TextView tDuracion,
      @NonNull TextView tEfectivo, @NonNull TextView tEfectivoYTiket, @NonNull TextView tFemenino,
      @NonNull TextView tGrupo, @NonNull TextView tHasta, @NonNull TextView tLibre,
      @NonNull TextView tMasculino, @NonNull TextView tMetodoPago, @NonNull TextView tMixto,
      @NonNull LinearLayout tMoreOptions, @NonNull TextView tMunicipio,
      @NonNull TextView tNumeroJugadores, @NonNull TextView tOficial, @NonNull TextView tPista,
      @NonNull TextView tPrecio, @NonNull TextView tPrecioInfo, @NonNull TextView tProvincia,
      @NonNull TextView tPublico, @NonNull TextView tPuedenInvitar, @NonNull TextView tRecordar,
      @NonNull TextView tSexo, @NonNull TextView tSexoLibre, @NonNull TextView tSimboloPrecio,
      @NonNull TextView tTiket, @NonNull TextView tTotalRevenue,
      @NonNull MaterialDivider viewOficial, @NonNull MaterialDivider viewPista) {
    // The constructor does no checks of its own. It only copies each already validated reference
    // into the matching final field.
    this.rootView = rootView;
    this.LayoutCompetitive = LayoutCompetitive;
    this.LayoutDeporte = LayoutDeporte;
    this.LayoutDiaYHora = LayoutDiaYHora;
    this.LayoutDonde = LayoutDonde;
    this.LayoutDuracion = LayoutDuracion;
    this.LayoutGrupo = LayoutGrupo;
    this.LayoutMunicipio = LayoutMunicipio;
    this.LayoutOficial = LayoutOficial;
    this.LayoutParejaFija = LayoutParejaFija;
    this.LayoutPista = LayoutPista;
    this.LayoutProvincia = LayoutProvincia;
    this.arrowDeporte = arrowDeporte;
    this.arrowDiaYHora = arrowDiaYHora;
    this.arrowDonde = arrowDonde;
    this.arrowGrupo = arrowGrupo;
    this.arrowMoreOptionsDown = arrowMoreOptionsDown;
    this.arrowMoreOptionsForward = arrowMoreOptionsForward;
    this.arrowMunicipio = arrowMunicipio;
    this.arrowPista = arrowPista;
    this.arrowProvincia = arrowProvincia;
    this.bAtras = bAtras;
    this.bGuardarOrganizar = bGuardarOrganizar;
    this.checkLibre = checkLibre;
    this.checkObligatorioTelefono = checkObligatorioTelefono;
    this.checkOficial = checkOficial;
    this.checkPublico = checkPublico;
    this.checkPuedenInvitar = checkPuedenInvitar;
    this.checkRecordar = checkRecordar;
    this.competitive = competitive;
    this.editDuracion = editDuracion;
    this.editNombrePartido = editNombrePartido;
    this.editNumeroJugadores = editNumeroJugadores;
    this.editPrecio = editPrecio;
    this.editQuiereNormas = editQuiereNormas;
    this.layoutMoreOptions = layoutMoreOptions;
    this.layoutNivel = layoutNivel;
    this.layoutPagoOnline = layoutPagoOnline;
    this.layoutPagoOnlineActivado = layoutPagoOnlineActivado;
    this.layoutTotalRevenue = layoutTotalRevenue;
    this.parejaFija = parejaFija;
    this.spinnerDevolucion = spinnerDevolucion;
    this.spinnerEventRepeat = spinnerEventRepeat;
    this.tDeporte = tDeporte;
    this.tDesde = tDesde;
    this.tDiaYHora = tDiaYHora;
    this.tDonde = tDonde;
    this.tDuracion = tDuracion;
    this.tEfectivo = tEfectivo;
    this.tEfectivoYTiket = tEfectivoYTiket;
    this.tFemenino = tFemenino;
    this.tGrupo = tGrupo;
    this.tHasta = tHasta;
    this.tLibre = tLibre;
    this.tMasculino = tMasculino;
    this.tMetodoPago = tMetodoPago;
    this.tMixto = tMixto;
    this.tMoreOptions = tMoreOptions;
    this.tMunicipio = tMunicipio;
    this.tNumeroJugadores = tNumeroJugadores;
    this.tOficial = tOficial;
    this.tPista = tPista;
    this.tPrecio = tPrecio;
    this.tPrecioInfo = tPrecioInfo;
    this.tProvincia = tProvincia;
    this.tPublico = tPublico;
    this.tPuedenInvitar = tPuedenInvitar;
    this.tRecordar = tRecordar;
    this.tSexo = tSexo;
    this.tSexoLibre = tSexoLibre;
    this.tSimboloPrecio = tSimboloPrecio;
    this.tTiket = tTiket;
    this.tTotalRevenue = tTotalRevenue;
    this.viewOficial = viewOficial;
    this.viewPista = viewPista;
  }

  /**
   * Returns the root view stored at construction, typed as LinearLayout. This is the view a caller
   * passes to setContentView or returns from onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element have no parent
   * to be resolved against. The resulting tree is left unattached.
   */
  @NonNull
  public static PantallaorganizarpartidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it directly. When attachToParent is false, parent may be null. If it is not null, it still
   * supplies the layout parameters for the inflated root.
   */
  @NonNull
  public static PantallaorganizarpartidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false on purpose. With true, the inflater would return the
    // parent instead of the new root, and bind would then search and cast the wrong view.
    // Attaching is done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.pantallaorganizarpartido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated tree goes through the same id checks as a
    // view handed straight to bind.
    return bind(root);
  }

  /**
   * Accepts any view but requires it to be the root of this layout. The root must contain every id
   * below, and it must itself be a LinearLayout, because the cast happens only after all lookups
   * succeed.
   */
  @NonNull
  public static PantallaorganizarpartidoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the loop breaks out it still holds the id that was just
    // found missing. The error message below is built from that value.
    int id;
    // A labelled block rather than a loop. break missingId jumps straight past the return to the
    // error path, and reaching the end of the block is impossible without returning.
    missingId: {
      // Lookups run in the same order as the constructor parameters. The first absent id stops the
      // search, so only one missing id is ever reported, even if several are gone.
      id = R.id.LayoutCompetitive;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, so none of these ids may sit on the root element.
      LinearLayout LayoutCompetitive = ViewBindings.findChildViewById(rootView, id);
      if (LayoutCompetitive == null) {
        break missingId;
      }

      id = R.id.LayoutDeporte;
      LinearLayout LayoutDeporte = ViewBindings.findChildViewById(rootView, id);
      if (LayoutDeporte == null) {
        break missingId;
      }

      id = R.id.LayoutDiaYHora;
      LinearLayout LayoutDiaYHora = ViewBindings.findChildViewById(rootView, id);
      if (LayoutDiaYHora == null) {
        break missingId;
      }

      id = R.id.LayoutDonde;
      LinearLayout LayoutDonde = ViewBindings.findChildViewById(rootView, id);
      if (LayoutDonde == null) {
        break missingId;
      }

      id = R.id.LayoutDuracion;
      LinearLayout LayoutDuracion = ViewBindings.findChildViewById(rootView, id);
      if (LayoutDuracion == null) {
        break missingId;
      }

      id = R.id.LayoutGrupo;
      LinearLayout LayoutGrupo = ViewBindings.findChildViewById(rootView, id);
      if (LayoutGrupo == null) {
        break missingId;
      }

      id = R.id.LayoutMunicipio;
      LinearLayout LayoutMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMunicipio == null) {
        break missingId;
      }

      id = R.id.LayoutOficial;
      LinearLayout LayoutOficial = ViewBindings.findChildViewById(rootView, id);
      if (LayoutOficial == null) {
        break missingId;
      }

      id = R.id.LayoutParejaFija;
      LinearLayout LayoutParejaFija = ViewBindings.findChildViewById(rootView, id);
      if (LayoutParejaFija == null) {
        break missingId;
      }

      id = R.id.LayoutPista;
      LinearLayout LayoutPista = ViewBindings.findChildViewById(rootView, id);
      if (LayoutPista == null) {
        break missingId;
      }

      id = R.id.LayoutProvincia;
      LinearLayout LayoutProvincia = ViewBindings.findChildViewById(rootView, id);
      if (LayoutProvincia == null) {
        break missingId;
      }

      id = R.id.arrowDeporte;
      ImageView arrowDeporte = ViewBindings.findChildViewById(rootView, id);
      if (arrowDeporte == null) {
        break missingId;
      }

      id = R.id.arrowDiaYHora;
      ImageView arrowDiaYHora = ViewBindings.findChildViewById(rootView, id);
      if (arrowDiaYHora == null) {
        break missingId;
      }

      id = R.id.arrowDonde;
      ImageView arrowDonde = ViewBindings.findChildViewById(rootView, id);
      if (arrowDonde == null) {
        break missingId;
      }

      id = R.id.arrowGrupo;
      ImageView arrowGrupo = ViewBindings.findChildViewById(rootView, id);
      if (arrowGrupo == null) {
        break missingId;
      }

      id = R.id.arrowMoreOptionsDown;
      ImageView arrowMoreOptionsDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowMoreOptionsDown == null) {
        break missingId;
      }

      id = R.id.arrowMoreOptionsForward;
      ImageView arrowMoreOptionsForward = ViewBindings.findChildViewById(rootView, id);
      if (arrowMoreOptionsForward == null) {
        break missingId;
      }

      id = R.id.arrowMunicipio;
      ImageView arrowMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (arrowMunicipio == null) {
        break missingId;
      }

      id = R.id.arrowPista;
      ImageView arrowPista = ViewBindings.findChildViewById(rootView, id);
      if (arrowPista == null) {
        break missingId;
      }

      id = R.id.arrowProvincia;
      ImageView arrowProvincia = ViewBindings.findChildViewById(rootView, id);
      if (arrowProvincia == null) {
        break missingId;
      }

      // The result is cast to BotonAtras at this assignment. A view found under this id that is
      // not a BotonAtras causes a ClassCastException here, not the missing-id error.
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bGuardarOrganizar;
      ImageView bGuardarOrganizar = ViewBindings.findChildViewById(rootView, id);
      if (bGuardarOrganizar == null) {
        break missingId;
      }

      id = R.id.checkLibre;
      MaterialCheckBox checkLibre = ViewBindings.findChildViewById(rootView, id);
      if (checkLibre == null) {
        break missingId;
      }

      id = R.id.checkObligatorioTelefono;
      MaterialCheckBox checkObligatorioTelefono = ViewBindings.findChildViewById(rootView, id);
      if (checkObligatorioTelefono == null) {
        break missingId;
      }

      id = R.id.checkOficial;
      MaterialCheckBox checkOficial = ViewBindings.findChildViewById(rootView, id);
      if (checkOficial == null) {
        break missingId;
      }

      id = R.id.checkPublico;
      MaterialCheckBox checkPublico = ViewBindings.findChildViewById(rootView, id);
      if (checkPublico == null) {
        break missingId;
      }

      id = R.id.checkPuedenInvitar;
      MaterialCheckBox checkPuedenInvitar = ViewBindings.findChildViewById(rootView, id);
      if (checkPuedenInvitar == null) {
        break missingId;
      }

      id = R.id.checkRecordar;
      MaterialCheckBox checkRecordar = ViewBindings.findChildViewById(rootView, id);
      if (checkRecordar == null) {
        break missingId;
      }

      // A SwitchMaterial is required here, so replacing this view with a plain Switch in the
      // layout would fail at this assignment.
      id = R.id.competitive;
      SwitchMaterial competitive = ViewBindings.findChildViewById(rootView, id);
      if (competitive == null) {
        break missingId;
      }

      id = R.id.editDuracion;
      EditText editDuracion = ViewBindings.findChildViewById(rootView, id);
      if (editDuracion == null) {
        break missingId;
      }

      // TextInputEditText is required here, while the neighbouring editDuracion and
      // editNumeroJugadores only need to be EditText.
      id = R.id.editNombrePartido;
      TextInputEditText editNombrePartido = ViewBindings.findChildViewById(rootView, id);
      if (editNombrePartido == null) {
        break missingId;
      }

      id = R.id.editNumeroJugadores;
      EditText editNumeroJugadores = ViewBindings.findChildViewById(rootView, id);
      if (editNumeroJugadores == null) {
        break missingId;
      }

      id = R.id.editPrecio;
      EditText editPrecio = ViewBindings.findChildViewById(rootView, id);
      if (editPrecio == null) {
        break missingId;
      }

      id = R.id.editQuiereNormas;
      TextInputEditText editQuiereNormas = ViewBindings.findChildViewById(rootView, id);
      if (editQuiereNormas == null) {
        break missingId;
      }

      id = R.id.layoutMoreOptions;
      LinearLayout layoutMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreOptions == null) {
        break missingId;
      }

      id = R.id.layoutNivel;
      LinearLayout layoutNivel = ViewBindings.findChildViewById(rootView, id);
      if (layoutNivel == null) {
        break missingId;
      }

      id = R.id.layoutPagoOnline;
      LinearLayout layoutPagoOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagoOnline == null) {
        break missingId;
      }

      id = R.id.layoutPagoOnlineActivado;
      LinearLayout layoutPagoOnlineActivado = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagoOnlineActivado == null) {
        break missingId;
      }

      id = R.id.layoutTotalRevenue;
      LinearLayout layoutTotalRevenue = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalRevenue == null) {
        break missingId;
      }

      // parejaFija is the second SwitchMaterial, and it is checked after the layout containers.
      id = R.id.parejaFija;
      SwitchMaterial parejaFija = ViewBindings.findChildViewById(rootView, id);
      if (parejaFija == null) {
        break missingId;
      }

      // Both spinners are looked up back to back. Either one missing stops binding before any
      // TextView is checked.
      id = R.id.spinnerDevolucion;
      Spinner spinnerDevolucion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDevolucion == null) {
        break missingId;
      }

      id = R.id.spinnerEventRepeat;
      Spinner spinnerEventRepeat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEventRepeat == null) {
        break missingId;
      }

      id = R.id.tDeporte;
      TextView tDeporte = ViewBindings.findChildViewById(rootView, id);
      if (tDeporte == null) {
        break missingId;
      }

      id = R.id.tDesde;
      TextView tDesde = ViewBindings.findChildViewById(rootView, id);
      if (tDesde == null) {
        break missingId;
      }

      id = R.id.tDiaYHora;
      TextView tDiaYHora = ViewBindings.findChildViewById(rootView, id);
      if (tDiaYHora == null) {
        break missingId;
      }

      id = R.id.tDonde;
      TextView tDonde = ViewBindings.findChildViewById(rootView, id);
      if (tDonde == null) {
        break missingId;
      }

      id = R.id.tDuracion;
      TextView tDuracion = ViewBindings.findChildViewById(rootView, id);
      if (tDuracion == null) {
        break missingId;
      }

      id = R.id.tEfectivo;
      TextView tEfectivo = ViewBindings.findChildViewById(rootView, id);
      if (tEfectivo == null) {
        break missingId;
      }

      id = R.id.tEfectivoYTiket;
      TextView tEfectivoYTiket = ViewBindings.findChildViewById(rootView, id);
      if (tEfectivoYTiket == null) {
        break missingId;
      }

      id = R.id.tFemenino;
      TextView tFemenino = ViewBindings.findChildViewById(rootView, id);
      if (tFemenino == null) {
        break missingId;
      }

      id = R.id.tGrupo;
      TextView tGrupo = ViewBindings.findChildViewById(rootView, id);
      if (tGrupo == null) {
        break missingId;
      }

      id = R.id.tHasta;
      TextView tHasta = ViewBindings.findChildViewById(rootView, id);
      if (tHasta == null) {
        break missingId;
      }

      id = R.id.tLibre;
      TextView tLibre = ViewBindings.findChildViewById(rootView, id);
      if (tLibre == null) {
        break missingId;
      }

      id = R.id.tMasculino;
      TextView tMasculino = ViewBindings.findChildViewById(rootView, id);
      if (tMasculino == null) {
        break missingId;
      }

      id = R.id.tMetodoPago;
      TextView tMetodoPago = ViewBindings.findChildViewById(rootView, id);
      if (tMetodoPago == null) {
        break missingId;
      }

      id = R.id.tMixto;
      TextView tMixto = ViewBindings.findChildViewById(rootView, id);
      if (tMixto == null) {
        break missingId;
      }

      // The only t-prefixed id that must resolve to a LinearLayout. A TextView at this id would be
      // found but rejected by the cast.
      id = R.id.tMoreOptions;
      LinearLayout tMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (tMoreOptions == null) {
        break missingId;
      }

      id = R.id.tMunicipio;
      TextView tMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (tMunicipio == null) {
        break missingId;
      }

      id = R.id.tNumeroJugadores;
      TextView tNumeroJugadores = ViewBindings.findChildViewById(rootView, id);
      if (tNumeroJugadores == null) {
        break missingId;
      }

      id = R.id.tOficial;
      TextView tOficial = ViewBindings.findChildViewById(rootView, id);
      if (tOficial == null) {
        break missingId;
      }

      id = R.id.tPista;
      TextView tPista = ViewBindings.findChildViewById(rootView, id);
      if (tPista == null) {
        break missingId;
      }

      id = R.id.tPrecio;
      TextView tPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tPrecio == null) {
        break missingId;
      }

      id = R.id.tPrecioInfo;
      TextView tPrecioInfo = ViewBindings.findChildViewById(rootView, id);
      if (tPrecioInfo == null) {
        break missingId;
      }

      id = R.id.tProvincia;
      TextView tProvincia = ViewBindings.findChildViewById(rootView, id);
      if (tProvincia == null) {
        break missingId;
      }

      id = R.id.tPublico;
      TextView tPublico = ViewBindings.findChildViewById(rootView, id);
      if (tPublico == null) {
        break missingId;
      }

      id = R.id.tPuedenInvitar;
      TextView tPuedenInvitar = ViewBindings.findChildViewById(rootView, id);
      if (tPuedenInvitar == null) {
        break missingId;
      }

      id = R.id.tRecordar;
      TextView tRecordar = ViewBindings.findChildViewById(rootView, id);
      if (tRecordar == null) {
        break missingId;
      }

      id = R.id.tSexo;
      TextView tSexo = ViewBindings.findChildViewById(rootView, id);
      if (tSexo == null) {
        break missingId;
      }

      id = R.id.tSexoLibre;
      TextView tSexoLibre = ViewBindings.findChildViewById(rootView, id);
      if (tSexoLibre == null) {
        break missingId;
      }

      id = R.id.tSimboloPrecio;
      TextView tSimboloPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tSimboloPrecio == null) {
        break missingId;
      }

      id = R.id.tTiket;
      TextView tTiket = ViewBindings.findChildViewById(rootView, id);
      if (tTiket == null) {
        break missingId;
      }

      id = R.id.tTotalRevenue;
      TextView tTotalRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tTotalRevenue == null) {
        break missingId;
      }

      id = R.id.viewOficial;
      MaterialDivider viewOficial = ViewBindings.findChildViewById(rootView, id);
      if (viewOficial == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means all seventy-three views exist with
      // their expected types.
      id = R.id.viewPista;
      MaterialDivider viewPista = ViewBindings.findChildViewById(rootView, id);
      if (viewPista == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every child lookup. A root
      // of another type with all ids present fails with ClassCastException, not with the
      // missing-id message.
      return new PantallaorganizarpartidoBinding((LinearLayout) rootView, LayoutCompetitive,
          LayoutDeporte, LayoutDiaYHora, LayoutDonde, LayoutDuracion, LayoutGrupo, LayoutMunicipio,
          LayoutOficial, LayoutParejaFija, LayoutPista, LayoutProvincia, arrowDeporte, arrowDiaYHora,
          arrowDonde, arrowGrupo, arrowMoreOptionsDown, arrowMoreOptionsForward, arrowMunicipio,
          arrowPista, arrowProvincia, bAtras, bGuardarOrganizar, checkLibre,
          checkObligatorioTelefono, checkOficial, checkPublico, checkPuedenInvitar, checkRecordar,
          competitive, editDuracion, editNombrePartido, editNumeroJugadores, editPrecio,
          editQuiereNormas, layoutMoreOptions, layoutNivel, layoutPagoOnline,
          layoutPagoOnlineActivado, layoutTotalRevenue, parejaFija, spinnerDevolucion,
          spinnerEventRepeat, tDeporte, tDesde, tDiaYHora, tDonde, tDuracion, tEfectivo,
          tEfectivoYTiket, tFemenino, tGrupo, tHasta, tLibre, tMasculino, tMetodoPago, tMixto,
          tMoreOptions, tMunicipio, tNumeroJugadores, tOficial, tPista, tPrecio, tPrecioInfo,
          tProvincia, tPublico, tPuedenInvitar, tRecordar, tSexo, tSexoLibre, tSimboloPrecio,
          tTiket, tTotalRevenue, viewOficial, viewPista);
    }
    // Reached only through a break, with id holding the id that failed. getResourceName turns it
    // into the full package:type/entry form, for example ending in id/viewPista when the last
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails with an unchecked exception rather than returning null, so callers get either
    // a complete binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
