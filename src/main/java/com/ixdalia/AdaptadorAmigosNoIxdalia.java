/*
 * Lists phone contacts for invitation, each row offering a mail toggle and an SMS toggle that
 * appear only when the contact has emails or phone numbers. Selection is kept as two lists of
 * chosen contacts, one per channel. The constructor and seleccionarTodos fill them with a default
 * channel per contact, and row taps add or remove a contact from one list. hanCambiadoFiltro
 * narrows the displayed list amigos while amigosOriginales keeps the full set, and the getters
 * report flags in the order of the full set. Every change to the two lists ends in
 * ponTextoBotonContinuar, which relabels the continue button.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.databinding.ItemAmigosNoIxdaliaBinding;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class AdaptadorAmigosNoIxdalia extends RecyclerView.Adapter<AdaptadorAmigosNoIxdalia.AmigosNoIxdaliaViewHolder> {

    private Context context;
    /**
     * Displayed rows. This is a separate list from amigosOriginales, so clearing it while
     * filtering leaves the full set intact.
     */
    ArrayList<ContactoTelefono> amigos;
    ArrayList<ContactoTelefono> amigosOriginales;
    /**
     * Contacts whose mail channel is on. Membership is tested with contains, so it follows the
     * equals of ContactoTelefono.
     */
    ArrayList<ContactoTelefono> idContactosMailActivados;
    ArrayList<ContactoTelefono> idContactosSMSActivados;
    Button bContinuar;
    TextView bSeleccionarTodos;
    /**
     * Decides the default channel for a contact that has both emails and phones, both in the
     * constructor and in seleccionarTodos.
     */
    boolean siTieneMailYSmsDefectoMail = true; //true para que le aparezca activado el mail y false para el sms
    String invitar;
    String finalizarSinInvitar;
    String textDeseleccionarTodos;
    String textSeleccionarTodos;

        public AdaptadorAmigosNoIxdalia(ArrayList<ContactoTelefono> amigos,
                                       Button bContinuar,
                                       String invitar,
                                       String finalizarSinInvitar,
                                       TextView bSeleccionarTodos,
                                       String textSeleccionarTodos,
                                       String textDeseleccionarTodos) {

        this.amigosOriginales = amigos;

        idContactosMailActivados = new ArrayList<>();
        idContactosSMSActivados = new ArrayList<>();
        // A shallow copy: it holds the same contact objects in a separate list.
        this.amigos = new ArrayList<>();
        if (amigosOriginales != null) {
            for (int i = 0; i < amigosOriginales.size(); i++) {

                ContactoTelefono contacto = amigosOriginales.get(i);
                this.amigos.add(contacto);

                // By default each contact lands in at most one list. A contact with both goes to
                // mail when the flag is true; otherwise the contact goes to its only available
                // channel, or to neither list when it has none.
                if (!contacto.getEmails().isEmpty() && !contacto.getTelefonos().isEmpty()) {
                    if(siTieneMailYSmsDefectoMail) {
                        idContactosMailActivados.add(contacto);
                    }
                    else {
                        idContactosSMSActivados.add(contacto);
                    }
                }
                else if (!contacto.getEmails().isEmpty()) {
                    idContactosMailActivados.add(contacto);
                }
                else if (!contacto.getTelefonos().isEmpty()) {
                    idContactosSMSActivados.add(contacto);
                }
            }
        }

        this.bContinuar = bContinuar;
        this.bSeleccionarTodos = bSeleccionarTodos;
        this.invitar = invitar;
        this.finalizarSinInvitar = finalizarSinInvitar;
        this.textDeseleccionarTodos = textDeseleccionarTodos;
        this.textSeleccionarTodos = textSeleccionarTodos;
    }

    public void ponTextoBotonContinuar()
    {
        // Counts channels, not contacts: a contact with both mail and SMS switched on adds 2.
        if ((idContactosMailActivados.size() + idContactosSMSActivados.size()) > 0) {
            bContinuar.setText(invitar);
        }
        else {
            bContinuar.setText(finalizarSinInvitar);
        }
    }

    public void seleccionarTodos() {
        // Fresh lists mean that earlier manual toggles are discarded. The defaults are then
        // reapplied over the full set, including contacts hidden by the current filter.
        idContactosMailActivados = new ArrayList<>();
        idContactosSMSActivados = new ArrayList<>();
        if (amigosOriginales != null) {
            for (int i = 0; i < amigosOriginales.size(); i++) {

                ContactoTelefono contacto = amigosOriginales.get(i);
                if (!contacto.getEmails().isEmpty() && !contacto.getTelefonos().isEmpty()) {
                    if(siTieneMailYSmsDefectoMail) {
                        idContactosMailActivados.add(contacto);
                    }
                    else {
                        idContactosSMSActivados.add(contacto);
                    }
                }
                else if (!contacto.getEmails().isEmpty()) {
                    idContactosMailActivados.add(contacto);
                }
                else if (!contacto.getTelefonos().isEmpty()) {
                    idContactosSMSActivados.add(contacto);
                }
            }
        }

        bSeleccionarTodos.setText(textDeseleccionarTodos);
        ponTextoBotonContinuar();

        notifyDataSetChanged();
    }

    public void deseleccionarTodos() {
        // Both lists are emptied, so the continue button falls back to finalizarSinInvitar.
        idContactosMailActivados = new ArrayList<>();
        idContactosSMSActivados = new ArrayList<>();

        bSeleccionarTodos.setText(textSeleccionarTodos);
        ponTextoBotonContinuar();

        notifyDataSetChanged();
    }

    public int getCountSeleccionadosTotal() {
        return (idContactosMailActivados.size() + idContactosSMSActivados.size());
    }

    /**
     * Returns one flag per contact in amigosOriginales order, ignoring the filter. For example,
     * with three contacts and only the second on mail, it gives false, true, false. The result is
     * empty when the original list is null.
     */
    public ArrayList<Boolean> getItemSeleccionadosMail() {
        ArrayList<Boolean> itemSelectionMail = new ArrayList<>();

        if (amigosOriginales != null) {
            for (ContactoTelefono item: amigosOriginales) {
                if (idContactosMailActivados.contains(item)) {
                    itemSelectionMail.add(true);
                }
                else {
                    itemSelectionMail.add(false);
                }
            }
        }

        return itemSelectionMail;
    }

    public ArrayList<Boolean> getItemSeleccionadosSMS() {
        ArrayList<Boolean> itemSelectionSMS = new ArrayList<>();

        if (amigosOriginales != null) {
            for (ContactoTelefono item: amigosOriginales) {
                if (idContactosSMSActivados.contains(item)) {
                    itemSelectionSMS.add(true);
                }
                else {
                    itemSelectionSMS.add(false);
                }
            }
        }

        return itemSelectionSMS;
    }

    @Override
    public int getItemCount() {
        return amigos.size();
    }

    @Override
    public AmigosNoIxdaliaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is captured only here, from the parent. onBindViewHolder uses it for drawables,
        // so it relies on RecyclerView creating a holder before binding one.
        ItemAmigosNoIxdaliaBinding binding = ItemAmigosNoIxdaliaBinding.inflate(LayoutInflater.from(context = parent.getContext()), parent, false);
        return new AmigosNoIxdaliaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AmigosNoIxdaliaViewHolder holder, final int i) {
        holder.binding.destinatarios.setTextColor(Color.BLACK);

        // The background reflects whether this contact is in the mail list. The click below
        // toggles membership and swaps the drawable in place without a rebind.
        if (idContactosMailActivados.contains(amigos.get(i))) {
            holder.binding.layoutImageChkItemMail.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_contactos_mail));
        }
        else {
            holder.binding.layoutImageChkItemMail.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_contactos_mail_disabled));
        }
        // Uses the bound position i into the filtered list, so the toggled contact is the one this
        // row showed when it was bound.
        holder.binding.layoutImageChkItemMail.setOnClickListener(v -> {
            if (idContactosMailActivados.contains(amigos.get(i))) {
                idContactosMailActivados.remove(amigos.get(i));
                holder.binding.layoutImageChkItemMail.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_contactos_mail_disabled));
            }
            else {
                idContactosMailActivados.add(amigos.get(i));
                holder.binding.layoutImageChkItemMail.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_contactos_mail));
            }
            ponTextoBotonContinuar();
        });

        if (idContactosSMSActivados.contains(amigos.get(i))) {
            holder.binding.layoutImageChkItemSMS.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_contactos_sms));
        }
        else {
            holder.binding.layoutImageChkItemSMS.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_contactos_sms_disabled));
        }
        holder.binding.layoutImageChkItemSMS.setOnClickListener(v -> {
            if (idContactosSMSActivados.contains(amigos.get(i))) {
                idContactosSMSActivados.remove(amigos.get(i));
                holder.binding.layoutImageChkItemSMS.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_contactos_sms_disabled));
            }
            else {
                idContactosSMSActivados.add(amigos.get(i));
                holder.binding.layoutImageChkItemSMS.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_contactos_sms));
            }
            ponTextoBotonContinuar();
        });
        holder.binding.destinatarios.setText(amigos.get(i).getNombre());

        ContactoTelefono contacto = amigos.get(i);
        boolean noTieneMails = contacto.getEmails().isEmpty();
        boolean noTieneTelefonos = contacto.getTelefonos().isEmpty();

        // A channel toggle is hidden when the contact has no address for it, so the user cannot
        // tap that channel on.
        if (!noTieneMails) {
            holder.binding.layoutImageChkItemMail.setVisibility(View.VISIBLE);
        }
        else {
            holder.binding.layoutImageChkItemMail.setVisibility(View.GONE);
        }

        if (!noTieneTelefonos) {
            holder.binding.layoutImageChkItemSMS.setVisibility(View.VISIBLE);
        }
        else {
            holder.binding.layoutImageChkItemSMS.setVisibility(View.GONE);
        }
    }

    public static class AmigosNoIxdaliaViewHolder extends RecyclerView.ViewHolder {
        private final ItemAmigosNoIxdaliaBinding binding;
        public AmigosNoIxdaliaViewHolder(ItemAmigosNoIxdaliaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Rebuilds amigos from amigosOriginales. A null or empty filter keeps everyone. Otherwise a
     * contact stays when its name, passed through Utils.sustituyeCaracteresAcentuados and
     * lowercased, contains the filter treated the same way. Selections are untouched and nothing
     * is notified, so the caller must refresh the view.
     */
    public void hanCambiadoFiltro(String filtro) {
        amigos.clear();
        for (ContactoTelefono item: amigosOriginales) {
            if ((filtro != null) && !filtro.isEmpty()) {

                String nombreABuscar = item.getNombre();
                nombreABuscar = Utils.sustituyeCaracteresAcentuados(nombreABuscar);

                String filtroSinAcentos = Utils.sustituyeCaracteresAcentuados(filtro);

                if (nombreABuscar.toLowerCase().contains(filtroSinAcentos.toLowerCase())) {
                    amigos.add(item);
                }
            }
            else {
                amigos.add(item);
            }
        }

    }
}
