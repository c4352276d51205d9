/*
 * Declares no fields; setCollectionInfo uses only the call's success to update the Line.
 */
package com.cymeto.homemodule.response;

public class SetCollectionInfoResponse {
}
