package com.github.kittinunf.fuse_android;

public final class R {
}
