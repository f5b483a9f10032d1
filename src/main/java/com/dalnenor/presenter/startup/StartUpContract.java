/*
 * Startup handshake: the presenter resolves the server address, and the view is told of success or
 * failure.
 */
package com.dalnenor.presenter.startup;

public interface StartUpContract {
    public interface Presenter {
        void getServerAddress();
    }

    public interface View {
        public void getServerAddressSuccess();

        void getServerAddressFail();
    }
}
