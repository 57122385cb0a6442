// Stand-in for TopOn (an ad service, not rebuilt here): what a shown ad was; it carries nothing.
package com.anythink.core.api;

public class ATAdInfo {
}
