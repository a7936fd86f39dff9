/*
 * Keeps the queue of orders waiting to be sent as a single JSON array string in a private
 * preferences file. Each change reads the whole list, edits it in memory and writes the whole
 * array back. The methods are synchronized on the store instance only, so two separate stores do
 * not block each other. Listeners registered here hear about changes to this file.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.PedidoEnvio;

public class PendingOrdersStore {

    private static final String PREF_NAME = "PedidosTotemQueue";
    private static final String KEY_PENDING_ORDERS = "pending_orders";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public PendingOrdersStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listener != null) {
            prefs.registerOnSharedPreferenceChangeListener(listener);
        }
    }

    public void unregisterChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listener != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }

    /**
     * A missing or empty value gives a new empty list; otherwise Gson builds a fresh list on every
     * call, so callers can change it without touching the stored data. Malformed JSON makes Gson
     * throw.
     */
    public synchronized List<PedidoEnvio> getAll() {
        String json = prefs.getString(KEY_PENDING_ORDERS, null);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<ArrayList<PedidoEnvio>>() {
        }.getType();
        List<PedidoEnvio> pedidos = gson.fromJson(json, type);
        return pedidos != null ? pedidos : new ArrayList<>();
    }

    public synchronized void saveAll(List<PedidoEnvio> pedidos) {
        String json = gson.toJson(pedidos);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getAll right after it sees the new list.
        prefs.edit().putString(KEY_PENDING_ORDERS, json).apply();
    }

    /**
     * The new order goes at the end, so the list keeps the order in which orders were added.
     */
    public synchronized void add(PedidoEnvio pedido) {
        List<PedidoEnvio> pedidos = getAll();
        pedidos.add(pedido);
        saveAll(pedidos);
    }

    /**
     * Orders are matched by their Gson JSON text, so a match needs every serialized field to be
     * equal. Only the first match is removed, so each call removes one copy of a duplicated order.
     */
    public synchronized void remove(PedidoEnvio pedido) {
        List<PedidoEnvio> pedidos = getAll();
        if (pedidos.isEmpty()) {
            return;
        }
        boolean changed = false;
        // Se compara por la representación JSON de cada pedido
        String target = gson.toJson(pedido);
        for (int i = 0; i < pedidos.size(); i++) {
            if (gson.toJson(pedidos.get(i)).equals(target)) {
                pedidos.remove(i);
                changed = true;
                break;
            }
        }
        // If nothing matched, nothing is written back.
        if (changed) {
            saveAll(pedidos);
        }
    }

    public synchronized void clear() {
        prefs.edit().remove(KEY_PENDING_ORDERS).apply();
    }
}
