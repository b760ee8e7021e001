/*
 * A click listener whose onClick is empty, so clicks on its view do nothing.
 */
package com.telvenia.livecricket.ads;

import android.view.View;

final class AdClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
