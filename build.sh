#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric: bash build.sh [maven goals and options]
# (default: test). First the androidx .aar files are fetched and unpacked: their classes are merged
# into target/android/androidx.jar, and Debian's aapt makes the R classes and the resource apk
# (target/android/resources.apk) from the app's res/ and the res/ of the androidx libraries whose
# R the app's classes use. Then the SMB test server (Debian's samba, smbd on 127.0.0.1:4445 with its
# own folders under target/samba) is started, the tests run, and NetbiosDiscoveryTest runs last in
# a network namespace of its own (see netbios_test), as its broadcasts must not reach the machine's
# network.
set -euo pipefail
cd "$(dirname "$0")"
out=target/android
samba=$PWD/target/samba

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

prepare_android
if [ $# -gt 0 ]; then
    mvn -B "$@"
    exit
fi
start_samba
trap stop_samba EXIT
mvn -B test
