package com.mivilia.sdk.callbacks;

import com.mivilia.sdk.network.dto.MiviliaDto;

/**
 * Receives the result of a Mivilia request: either the parsed Mivilia or an error message.
 */
public interface MiviliaCallback {
    public void handleMivilia(MiviliaDto mivilia);
    public void handleError(String error);
}
