package cn.gardario.ime;

public final class R {}
