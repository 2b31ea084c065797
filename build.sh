#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric: bash build.sh [maven goals and options]
# (default: test). First the androidx .aar files are fetched and unpacked: their classes are merged
# into target/android/androidx.jar, and Debian's aapt makes the R classes and the resource apk
# (target/android/resources.apk) from the app's res/ and the res/ of the androidx libraries whose
# R the app's classes use. Then the SMB test server (Debian's samba, smbd on 127.0.0.1:4445 with its
# own folders under /tmp/nsm-samba) is started, the tests run, and NetbiosDiscoveryTest runs last in
# a network namespace of its own (see netbios_test), as its broadcasts must not reach the machine's
# network. Installing samba and making namespaces need root, as on CI.
set -euo pipefail
cd "$(dirname "$0")"
out=target/android
# Outside the checkout, so that smbd, serving as nsmuser and nobody, can reach the shares wherever
# the checkout lies.
samba=/tmp/nsm-samba

prepare_android() {
    mvn -B -q -f android-libs/pom.xml package
    rm -rf "$out" && mkdir -p "$out/classes" "$out/r"
    for lib in android-libs/target/libs/*; do
        name=$(basename "$lib")
        case "$name" in
            *.aar)
                mkdir -p "$out/aar/${name%.aar}"
                unzip -q -o "$lib" -d "$out/aar/${name%.aar}"
                unzip -q -o "$out/aar/${name%.aar}/classes.jar" -d "$out/classes" -x 'META-INF/*' ;;
            *.jar)
                unzip -q -o "$lib" -d "$out/classes" -x 'META-INF/*' ;;
        esac
    done
    (cd "$out/classes" && jar cf ../androidx.jar .)
    aapt package -f -m --auto-add-overlay \
        --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core \
        -M src/main/AndroidManifest.xml -S src/main/res \
        -S "$out/aar/appcompat/res" -S "$out/aar/appcompat-resources/res" -S "$out/aar/core/res" \
        -I /usr/share/android-framework-res/framework-res.apk \
        -J "$out/r" -F "$out/resources.apk"
}

# smbd for the tests: share "files" for user nsmuser (password nsmpass), share "public" for guests.
start_samba() {
    command -v smbd > /dev/null || apt-get install -y -qq samba > /dev/null
    id nsmuser > /dev/null 2>&1 || useradd -M -s /usr/sbin/nologin nsmuser
    stop_samba
    rm -rf "$samba" && mkdir -p "$samba"/{private,lock,state,cache,pid,ncalrpc,log,files,public}
    chown nsmuser "$samba/files" && chmod 777 "$samba/public"
    cat > "$samba/smb.conf" <<CONF
[global]
    server role = standalone server
    workgroup = WORKGROUP
    netbios name = NSMTEST
    smb ports = 4445
    interfaces = lo
    bind interfaces only = yes
    disable netbios = yes
    private dir = $samba/private
    lock directory = $samba/lock
    state directory = $samba/state
    cache directory = $samba/cache
    pid directory = $samba/pid
    ncalrpc dir = $samba/ncalrpc
    log file = $samba/log/%m.log
    passdb backend = tdbsam:$samba/private/passdb.tdb
    map to guest = Bad User
    guest account = nobody
    load printers = no
    printcap name = /dev/null
    disable spoolss = yes
    # smbj 0.13 cannot sign an anonymous session of SMB 3 (no session key), so the guest share is
    # served over SMB 2.1.
    server max protocol = SMB2_10
[files]
    path = $samba/files
    valid users = nsmuser
    read only = no
[public]
    path = $samba/public
    guest ok = yes
    read only = no
CONF
    printf 'nsmpass\nnsmpass\n' | smbpasswd -c "$samba/smb.conf" -s -a nsmuser > /dev/null
    smbd -D -s "$samba/smb.conf"
    for _ in $(seq 50); do (echo > /dev/tcp/127.0.0.1/4445) 2> /dev/null && return; sleep 0.2; done
    echo "smbd did not start" >&2 && exit 1
}

# smbd and the RPC helpers it starts on demand (samba-dcerpcd, rpcd_*) all run with this config.
stop_samba() {
    pkill -f "$samba/smb.conf" || true
}

# NetbiosDiscoveryTest broadcasts on every interface but loopback, so its JVM runs in a network
# namespace of its own (nsm-client), joined by a veth pair to another (nsm-server) where nmbd
# answers as NSMTEST at 10.213.7.1. Nothing it sends can reach the machine's own network.
netbios_test() {
    stop_netbios
    ip netns add nsm-server
    ip netns add nsm-client
    ip link add nsm-veth0 type veth peer name nsm-veth1
    ip link set nsm-veth0 netns nsm-server
    ip link set nsm-veth1 netns nsm-client
    ip -n nsm-server addr add 10.213.7.1/24 broadcast 10.213.7.255 dev nsm-veth0
    ip -n nsm-client addr add 10.213.7.2/24 broadcast 10.213.7.255 dev nsm-veth1
    for ns in nsm-server nsm-client; do ip -n "$ns" link set lo up; done
    ip -n nsm-server link set nsm-veth0 up
    ip -n nsm-client link set nsm-veth1 up
    mkdir -p "$samba/nmb"/{private,lock,state,cache,pid,log}
    cat > "$samba/nmb/nmb.conf" <<CONF
[global]
    netbios name = NSMTEST
    workgroup = WORKGROUP
    interfaces = nsm-veth0
    bind interfaces only = yes
    private dir = $samba/nmb/private
    lock directory = $samba/nmb/lock
    state directory = $samba/nmb/state
    cache directory = $samba/nmb/cache
    pid directory = $samba/nmb/pid
    log file = $samba/nmb/log/nmbd.log
CONF
    ip netns exec nsm-server nmbd -D -s "$samba/nmb/nmb.conf"
    sleep 2
    ip netns exec nsm-client mvn -B -o surefire:test -Dtest=NetbiosDiscoveryTest
}

stop_netbios() {
    pkill -f "$samba/nmb/nmb.conf" || true
    ip netns del nsm-client 2> /dev/null || true
    ip netns del nsm-server 2> /dev/null || true
}

prepare_android
if [ $# -gt 0 ]; then
    mvn -B "$@"
    exit
fi
command -v ip > /dev/null || apt-get install -y -qq iproute2 > /dev/null
start_samba
trap 'stop_samba; stop_netbios' EXIT
mvn -B test
netbios_test
