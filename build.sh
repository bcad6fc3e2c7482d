# Run by Maven with the android-all jar ($1) and the JDK ($2): unpacks each AAR into target/classes,
# links the manifest with every AAR's res/ through Debian's aapt into target/resources.ap_ and R
# sources, and builds the runtime stand-in's JNI library.
set -e
cd target
rm -rf aar-unpacked generated-sources/r && mkdir -p aar-unpacked classes generated-sources/r native
res= packages=
for f in aar/*.aar; do
	d=aar-unpacked/$(basename $f .aar)
	mkdir $d && (cd $d && jar xf ../../$f)
	(cd classes && jar xf ../$d/classes.jar)
	packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
	if [ -d $d/res ]; then
		# Debian's aapt does not read <id name="x"/> in values files.
		find $d/res -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
		res="$res -S $d/res"
	fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml -I "$1" $res \
	--extra-packages ${packages#:} -J generated-sources/r -F resources.ap_
gcc -shared -fPIC -I"$2/include" -I"$2/include/linux" -o native/libmonodroid.so ../stubs/monodroid.c
