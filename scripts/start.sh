#!/usr/bin/env bash
# Starts the stand-ins in stubs/ (backend on 8085, SNS on 8086), then opens the app's launcher activity
# (RegisterActivity) in its host here, Robolectric; the stand-ins stop when it ends.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
classpath="target/classes:$(cat target/classpath.txt)"
java -cp "$classpath" stubs.backend.BackendServer & backend=$!
java -cp "$classpath" stubs.sns.SnsServer & sns=$!
trap 'kill $backend $sns' EXIT
mvn -q -ntp surefire:test -Dtest='RegisterScreenTest#launcherOpensTheOldRegistrationForm'
