package domain.general.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Bus de Otto que entrega los eventos siempre en el hilo principal: los trabajos publican desde
 * su hilo y los presentadores los reciben en el de la interfaz. Registrar dos veces el mismo
 * objeto (los presentadores se registran al cargar y al reanudarse) o quitar uno no registrado no
 * hace nada.
 */
@Singleton
public class MainThreadBusImpl extends Bus implements MainThreadBus {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Object> registrados = Collections.newSetFromMap(new IdentityHashMap<>());

    @Inject
    public MainThreadBusImpl() {
        super(ThreadEnforcer.MAIN);
    }

    @Override
    public void register(Object object) {
        if (registrados.add(object)) {
            super.register(object);
        }
    }

    @Override
    public void unregister(Object object) {
        if (registrados.remove(object)) {
            super.unregister(object);
        }
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            handler.post(() -> MainThreadBusImpl.super.post(event));
        }
    }
}
