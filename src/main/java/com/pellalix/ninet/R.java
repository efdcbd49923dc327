package com.pellalix.ninet;

public final class R {

}
