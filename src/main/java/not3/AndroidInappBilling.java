/*
 * Keeps one billing object per process over a store object that initService creates and
 * stopService drops, so every other call needs initService to have run first. A purchase starts
 * from purchase, or from the Buy command that getProductDetail builds. The store's answer comes to
 * notifyPurchase, which forwards only a paid answer's product and order ids to
 * servicePurchaseServerSide. handleAllPurchases sends owned purchases the same way at any time.
 * Consumption is a separate step that waits for consumePurchase, so until then a purchase stays
 * owned and can be sent again.
 */
package not3;

import android.app.Activity;
import android.content.Intent;

import e.mResources;

import f.Service;

import main.GameCanvas;

import store.StoreStandIn;
import e.Command;

/**
 * In-app purchases through the app store (here its stand-in, stubs/store). A purchase the store
 * answers paid goes to the game server (servicePurchaseServerSide); the game server's answer
 * consumes it (Controller calls consumePurchase). Anything else is not paid: the player is told
 * and the game server hears nothing.
 */
public class AndroidInappBilling implements InappInterface {
    static AndroidInappBilling instance;
    /** The products this game sells. */
    static final String[] PRODUCT_IDS = { "gems.10", "gems.50" };
    StoreStandIn store;

    /**
     * The first call creates the single instance; every later call returns that same object.
     */
    public static AndroidInappBilling instance() {
        if (instance == null) {
            instance = new AndroidInappBilling();
        }
        return instance;
    }

    @Override
    public void initService(Activity activity) {
        store = new StoreStandIn();
    }

    @Override
    public void stopService(Activity activity) {
        store = null;
    }

    /** Sends each paid purchase not consumed yet (one the game server may not have had). */
    @Override
    public void handleAllPurchases() {
        // Each entry is a pair: index 0 is the product id and index 1 the order id, the same two
        // values notifyPurchase passes on from a paid answer.
        for (String[] p : store.ownedPurchases()) {
            servicePurchaseServerSide(p[0], p[1]);
        }
    }

    /** Opens the store's purchase screen; its answer comes to notifyPurchase. */
    @Override
    public void purchase(String productId) {
        store.launchPurchase(productId, this);
    }

    /** The product as the store shows it, with Buy (888397) and Close (888396). */
    @Override
    public void getProductDetail(String productId) {
        String detail = store.productDetail(productId);
        // A null detail means the store does not sell the product: the player gets a plain OK
        // dialog and no Buy command is built.
        if (detail == null) {
            GameCanvas.startOKDlg(productId + ": not on sale");
            return;
        }
        // The Buy command carries productId as its argument; Close carries null.
        GameCanvas.startYesNoDlg(detail, new Command(mResources.BUY, GameCanvas.instance, 888397, productId),
                new Command(mResources.CLOSE, GameCanvas.instance, 888396, null));
    }

    @Override
    public void notifyPurchase(int responseCode, Intent data) {
        // Only RESULT_OK together with an Intent counts as paid; any other code, or a missing
        // Intent, shows the not-paid dialog and sends nothing to the game server.
        if (responseCode == StoreStandIn.RESULT_OK && data != null) {
            servicePurchaseServerSide(data.getStringExtra(StoreStandIn.EXTRA_PRODUCT_ID),
                    data.getStringExtra(StoreStandIn.EXTRA_ORDER_ID));
        } else {
            GameCanvas.startOKDlg("The purchase was not paid.");
        }
    }

    @Override
    public void servicePurchaseServerSide(String productId, String order) {
        Service.gI().purchaseInapp(productId, order);
    }

    @Override
    public void consumePurchase(String productId) {
        // Consumes by product id, not by order id; until this runs the purchase stays in the
        // store's owned list and handleAllPurchases sends it again.
        store.consume(productId);
    }

    @Override
    public String[] loadProductIDs() {
        // Returns the shared array itself, so a caller that writes into it changes the list for
        // every later caller.
        return PRODUCT_IDS;
    }
}
