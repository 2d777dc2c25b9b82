/*
 * Data holder for a single link string, with a plain getter and setter.
 */
package com.mivilia.sdk.network.dto;

public class MiviliaLinkDto {

    String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
