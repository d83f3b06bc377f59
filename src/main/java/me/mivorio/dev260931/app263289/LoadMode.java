package me.mivorio.dev260931.app263289;

// How a screen loads its page.
public enum LoadMode {
    NONE
}
