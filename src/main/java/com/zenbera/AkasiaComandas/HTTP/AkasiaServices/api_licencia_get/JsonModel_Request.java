/*
 * Holds the fields sent as the JSON body of the license lookup call. Each Gson SerializedName
 * matches the field name used on the wire. The setters fill the object before it is passed to
 * iHTTPAkasiaServices.api_licencia_get, and the getters return what was set.
 */
package com.zenbera.AkasiaComandas.HTTP.AkasiaServices.api_licencia_get;

import com.google.gson.annotations.SerializedName;

public class JsonModel_Request {
    @SerializedName("vUUIDLicencia")
    private String vUUIDLicencia;

    @SerializedName("vUUIDEmpresa")
    private String vUUIDEmpresa;

    @SerializedName("vNombreEmpresa")
    private String vNombreEmpresa;

    @SerializedName("vGiroComercial")
    private String vGiroComercial;

    /**
     * Plain text with no format check here. Gson omits null fields by default, so any field left
     * unset is absent from the body.
     */
    @SerializedName("vMacAddress")
    private String vMacAddress;

    @SerializedName("vTipoLicenciaUso")
    private String vTipoLicenciaUso;
    public String getvUUIDLicencia() {
        return vUUIDLicencia;
    }
    public void setvUUIDLicencia(String vUUIDLicencia) {
        this.vUUIDLicencia = vUUIDLicencia;
    }
    public String getvUUIDEmpresa() {
        return vUUIDEmpresa;
    }
    public void setvUUIDEmpresa(String vUUIDEmpresa) {
        this.vUUIDEmpresa = vUUIDEmpresa;
    }
    public String getvNombreEmpresa() {
        return vNombreEmpresa;
    }
    public void setvNombreEmpresa(String vNombreEmpresa) {
        this.vNombreEmpresa = vNombreEmpresa;
    }
    public String getvGiroComercial() {
        return vGiroComercial;
    }
    public void setvGiroComercial(String vGiroComercial) {
        this.vGiroComercial = vGiroComercial;
    }
    public String getvMacAddress() {
        return vMacAddress;
    }
    public void setvMacAddress(String vMacAddress) {
        this.vMacAddress = vMacAddress;
    }
    public String getvTipoLicenciaUso() {
        return vTipoLicenciaUso;
    }
    public void setvTipoLicenciaUso(String vTipoLicenciaUso) {
        this.vTipoLicenciaUso = vTipoLicenciaUso;
    }


}
